/*
 * Opens a messages action aimed at the given user by running a MessageActionTask with
 * ActionItem.TYPE_MESSAGES and a &toUID= parameter; for example, user 42 gives &toUID=42.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopFinishView;

public final class UserClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;
  private long userId;

  public UserClickListener(WeShopFinishView view, long userId)
  {
    this.view = view;
    this.userId = userId;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem item = new ActionItem();
    item.actionType = ActionItem.TYPE_MESSAGES;
    item.actionParam = ("&toUID=" + this.userId);
    new MessageActionTask(WeShopFinishView.getActivity(this.view), item, 0, null, null, null).execute();
  }
}
