/*
 * Builds the send-code URL from the URL-encoded phone field and the common parameters, requests it
 * through HttpClient, and reads success from the StatusInfo object of the JSON reply. Failures
 * reach the user through ShowSendCodeResultRunnable, posted to the login view's handler.
 */
package unnamed;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopLoginView;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Requests a phone code off the UI thread. Only failures are posted, a refusal or an error;
 * success adds nothing beyond the countdown already running.
 */
final class SendCodeRunnable
  implements Runnable
{
  final LoginSendCodeClickListener parent;

  SendCodeRunnable(LoginSendCodeClickListener parent)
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
      String url = ApiConfig.getServerUrl(callerActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ApiConfig.pageExtension + "?" + "phone" + "=" + URLEncoder.encode(phone) + ApiConfig.getCommonParams(callerActivity);
      // A reply that is not valid JSON or has no StatusInfo throws here and is handled as an
      // error.
      LoadResult loadResult = new LoadResult(new JSONObject(HttpClient.request(callerActivity, url, 0, true, false)).getJSONObject("StatusInfo"));
      if (!loadResult.success)
        WeShopLoginView.getHandler(this.parent.view).post(new ShowSendCodeResultRunnable(this, loadResult));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The failure result is built from an empty JSON object and then given the exception's
      // message to show.
      LoadResult failed = new LoadResult(new JSONObject());
      failed.message = e.getMessage();
      WeShopLoginView.getHandler(this.parent.view).post(new ShowSendCodeResultRunnable(this, failed));
    }
  }
}
