package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopFinishView;

/**
 * Starts action 232 with FilterType=0 through a PostRequestTask on the finish view's activity.
 */
public final class OrderClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;

  public OrderClickListener(WeShopFinishView paramWeShopFinishView)
  {
    this.view = paramWeShopFinishView;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 232;
    localActionItem.actionParam = "FilterType=0";
    new PostRequestTask(WeShopFinishView.getActivity(this.view), localActionItem, 1, null, null, null).execute();
  }
}
