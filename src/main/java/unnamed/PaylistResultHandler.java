/*
 * Handles pay results sent as messages with what 1 and a String obj. It reads the resultStatus
 * value and checks the result with PayResultParser against the stored tradeId. It then either
 * closes the activity with the item's uiControl or shows an alert. Other message codes are
 * ignored, and any exception is printed rather than thrown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2605853.PaylistActivity;

// 支付结果返回
public final class PaylistResultHandler extends Handler {
	private PaylistActivity activity;

	public PaylistResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		try {
			String result = (String) message.obj;
			switch (message.what) {
			case 1:
				activity.dismissLoading();

				try {
					String regex = "resultStatus=";
					int idx1 = result.indexOf(regex);
					int idx2 = idx1 + regex.length();
					// For "resultStatus={9000};memo=" the text runs from just after '=' through
					// the first following '}', giving "{9000}".
					String status = result.substring(idx2, result.indexOf("}", idx2) + 1);
					PayResultParser parser = new PayResultParser(result);
					// A parse result of 1 shows a fixed alert and skips the status check.
					if (parser.parse(PaylistActivity.getPayInfo(this.activity).tradeId) == 1) {
						AppUtil.showAlert(this.activity,
								activity.getString(2131165223),
								activity.getResources().getString(
										2131165411),
								android.R.drawable.ic_dialog_alert);
					} else {
						if (status.equals("{9000}")) {
							activity.setResult(this.activity.payItem.uiControl);
							activity.finish();
						} else {
							// 按返回的状态码显示对应的错误信息
							String key = "alpay_error_" + status.substring(1, status.length() - 1);
							AppUtil.showAlert(this.activity,
									activity.getString(2131165223),
									activity.getString(activity.getResources().getIdentifier(key, "string", activity.getPackageName())),
									2130837713);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					AppUtil.showAlert(this.activity, activity.getString(2131165223), result, 2130837713);
				}
				break;
			default:
			break;
			}

			super.handleMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
