/*
 * Click handler for the login screen. It opens a fixed action (id 20, type 10) for the current
 * `MyApplication.sourceId`. If no source id is set, it shows a short toast with the
 * `phone_no_shop` string and stops.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2605853.MyApplication;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopLoginView;

public final class LoginSubmitClickListener
  implements View.OnClickListener
{
  private WeShopLoginView view;

  public LoginSubmitClickListener(WeShopLoginView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // Both a null and an empty source id count as missing, and return before any action is built.
    if ((MyApplication.sourceId == null) || (MyApplication.sourceId.equals("")))
    {
      Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.phone_no_shop), Toast.LENGTH_SHORT).show();
      return;
    }
    // Only `actionId`, `actionType` and `sourceId` are filled in; every other field of the new
    // ActionItem keeps its default.
    ActionItem action = new ActionItem();
    action.actionId = 20;
    action.actionType = 10;
    action.sourceId = MyApplication.sourceId;
    AlertHelper.openAction(WeShopLoginView.getActivity(this.view), action, null);
  }
}
