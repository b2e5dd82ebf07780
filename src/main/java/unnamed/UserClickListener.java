package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopFinishView;

/**
 * Starts action 240 for the given user. The params carry their own leading "&", so user 42 gives
 * "&toUID=42".
 */
public final class UserClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;
  private long userId;

  public UserClickListener(WeShopFinishView paramWeShopFinishView, long paramLong)
  {
    this.view = paramWeShopFinishView;
    this.userId = paramLong;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 240;
    localActionItem.actionParam = ("&toUID=" + this.userId);
    new MessageActionTask(WeShopFinishView.getActivity(this.view), localActionItem, 0, null, null, null).execute();
  }
}
