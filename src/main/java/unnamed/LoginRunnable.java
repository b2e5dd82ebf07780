/*
 * Performs the phone-and-code login on a worker thread and hands each outcome to the login view's
 * handler. A successful status stores the token before LoginResultTask is posted, and a failed
 * status posts LoginResultUpdateTask. Any exception posts the exception's message through the
 * view's showMessage.
 */
package unnamed;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.MyApplication;
import cn.ralrotra.client2605853.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRunnable
  implements Runnable
{
  final LoginClickListener2 parent;

  LoginRunnable(LoginClickListener2 parent)
  {
    this.parent = parent;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity callerActivity = WeShopLoginView.getActivity(this.parent.view);
      String phone = WeShopLoginView.getPhoneInput(this.parent.view).getText().toString();
      String code = WeShopLoginView.getCodeInput(this.parent.view).getText().toString();
      // Both inputs are read on this worker thread and URL-encoded before going into the query.
      String url = ApiConfig.getServerUrl(callerActivity, "") + "/weshop/login/WsUserLoginByPhone." + ApiConfig.pageExtension + "?" + "phone" + "=" + URLEncoder.encode(phone) + "&code" + "=" + URLEncoder.encode(code) + ApiConfig.getCommonParams(callerActivity);
      LoginData loginData = new LoginData(HttpClient.request(callerActivity, url, 0, true, false));
      if (loginData.status.success)
      {
        // The token is stored before the result task is posted, so the task already sees it when
        // it runs.
        MyApplication.loginToken = loginData.token;
        WeShopLoginView.getHandler(this.parent.view).post(new LoginResultTask(this, loginData));
      }
      else
      {
        WeShopLoginView.getHandler(this.parent.view).post(new LoginResultUpdateTask(this, loginData));
      }
    }
    catch (final Exception e)
    {
      e.printStackTrace();
      WeShopLoginView.getHandler(this.parent.view).post(new Runnable()
      {
        public void run()
        {
          WeShopLoginView.showMessage(parent.view, WeShopLoginView.getActivity(parent.view), e.getMessage());
        }
      });
    }
  }
}
