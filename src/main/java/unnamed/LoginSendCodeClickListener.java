/*
 * Checks the phone field before asking for a login code: an empty field or one that is not exactly
 * 11 characters long shows a long toast and stops. Otherwise SendCodeRunnable starts on a new
 * thread, and a CountdownTask starts at once with 60.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopLoginView;

public final class LoginSendCodeClickListener
  implements View.OnClickListener
{
  final WeShopLoginView view;

  public LoginSendCodeClickListener(WeShopLoginView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    if (WeShopLoginView.getPhoneInput(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_empty, Toast.LENGTH_LONG).show();
      return;
    }
    // For example, a 10-digit number gets the length toast and no request is sent.
    if (WeShopLoginView.getPhoneInput(this.view).getText().length() != 11)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_length, Toast.LENGTH_LONG).show();
      return;
    }
    new Thread(new SendCodeRunnable(this)).start();
    new CountdownTask(this.view).execute(new Integer[] { Integer.valueOf(60) });
  }
}
