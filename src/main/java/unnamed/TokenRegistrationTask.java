/*
 * Sends the push token to the server's bind endpoint when it was never sent or has changed, and
 * the data mode is socket, then records the token in preferences. It then starts the polling
 * service in http mode or the push service in socket mode, each only if it is not already running.
 * On any exception the stored token and sent flag are cleared, so a later run in socket mode sends
 * the token again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2605853.CheckNewService;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.main;
import cn.ralrotra.push.TuisongService;

/**
 * Registers the push token with the server and starts the background services.
 *
 */
public final class TokenRegistrationTask implements Runnable {
	private Context context;
	public TokenRegistrationTask(final Context context) {
		this.context = context;
	}
	
	@Override
	public final void run() {
		try {
			AppUtil.logDebug("mSPUtil.getBoolean(haveSend) = " + main.getPrefs().getBoolean("haveSend"));
			AppUtil.logDebug("mSPUtil.getString(TSID) = " + main.getPrefs().getString("TSID"));

			AppUtil.logDebug("TSID = " + main.pushToken);

			if (((!main.getPrefs().getBoolean("haveSend")) || (!main.getPrefs().getString("TSID").equals(main.pushToken)))
					&&(context.getString(R.string.dataget).equals("socket"))) {
				AppUtil.logDebug("sendToken");
				// The bind response is only wrapped in a BindResult. The token is saved only when
				// the request throws nothing.
				new BindResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "") 
				        + "/apns/Bind." + ApiConfig.pageExtension + "?TOKEN=" + main.pushToken + ApiConfig.getCommonParams(context), 0, false, true));
				main.getPrefs().putString("TSID", main.pushToken);
				main.getPrefs().putBoolean("haveSend", true);
				AppUtil.logDebug("saveToken");
			}

			AppUtil.logDebug("startService");

			if (context.getString(R.string.dataget).equals("http")) {
				if (!main.isServiceRunning(context,	"cn.ralrotra.client2605853.CheckNewService")) { 
					context.startService(new Intent(context, CheckNewService.class));
				}
			}
			
			if (context.getString(R.string.dataget).equals("socket")) {
				if (!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService")) { 
					context.startService(new Intent(context, TuisongService.class));
				}
			}

			AppUtil.logDebug("startServiceOK");
		} catch (Exception e) {
			e.printStackTrace();
			main.getPrefs().putString("TSID", "");
			main.getPrefs().putBoolean("haveSend", false);
		}
	}
	
}
