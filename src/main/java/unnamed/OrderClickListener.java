/*
 * Runs a PostRequestTask for the finish screen's activity with action 232, the parameter
 * FilterType=0 and 1 as its third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopFinishView;

public final class OrderClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;

  public OrderClickListener(WeShopFinishView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem action = new ActionItem();
    action.actionType = 232;
    action.actionParam = "FilterType=0";
    new PostRequestTask(WeShopFinishView.getActivity(this.view), action, 1, null, null, null).execute();
  }
}
