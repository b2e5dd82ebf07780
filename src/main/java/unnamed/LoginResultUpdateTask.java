/*
 * When run, shows the login result's status message through the login view, using the activity of
 * the view held by `loginRunnable.parent`.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopLoginView;

final class LoginResultUpdateTask
  implements Runnable
{
  private LoginRunnable loginRunnable;
  private LoginData data;

  LoginResultUpdateTask(LoginRunnable loginRunnable, LoginData data)
  {
    this.loginRunnable = loginRunnable;
    this.data = data;
  }

  @Override
  public final void run()
  {
    WeShopLoginView.showMessage(this.loginRunnable.parent.view, WeShopLoginView.getActivity(this.loginRunnable.parent.view), this.data.status.message);
  }
}
