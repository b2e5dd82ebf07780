/*
 * Login button handler that hides the keyboard using the code field's window token, then runs
 * LoginRunnable on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopLoginView;

public final class LoginClickListener2
  implements View.OnClickListener
{
  final WeShopLoginView view;

  public LoginClickListener2(WeShopLoginView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopLoginView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.view).getWindowToken(), 0);
    new Thread(new LoginRunnable(this)).start();
  }
}
