/*
 * Handles order pay results sent as messages with what 1 and a String obj. It reads the
 * resultStatus value and checks the result with PayResultParser against the stored tradeId. On
 * status "{9000}" it closes the pay screen with a result and opens BaseActivity; otherwise it
 * shows an alert. Other message codes are ignored, and any exception is printed rather than
 * thrown.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.WeShopPayActivity;

// 支付结果返回
public final class WeShopPayResultHandler extends Handler {
	private WeShopPayActivity activity;

	public WeShopPayResultHandler(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		try {
			String result = (String) message.obj;
			switch (message.what) {
			case 1:
				this.activity.dismissLoading();

				try {
					String regex = "resultStatus=";
					int idx1 = result.indexOf(regex);
					int idx2 = idx1 + regex.length();
					// For "resultStatus={9000};memo=" the text runs from just after '=' through
					// the first following '}', giving "{9000}".
					String status = result.substring(idx2, result.indexOf("}", idx2) + 1);
					PayResultParser parser = new PayResultParser(result);
					if (parser.parse(WeShopPayActivity.getPayInfo(this.activity).tradeId) == 1) {
						AppUtil.showAlert(this.activity,
								this.activity.getString(2131165223),
								this.activity.getResources().getString(
										2131165411),
								android.R.drawable.ic_dialog_alert);
					} else {
						if (status.equals("{9000}")) {
							// Result 1 is returned unless the activity was started with request
							// code 60235, which is then echoed back.
							if (WeShopPayActivity.getRequestCode(this.activity) != 60235) {
								this.activity.setResult(1);
							} else {
								this.activity.setResult(60235);
							}
							this.activity.finish();
							// After finishing, it still opens BaseActivity for result 60234 with
							// an ActionItem of type 200003, buyok true and the toUID read from the
							// activity.
							Intent intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
							ActionItem item = new ActionItem();
							item.actionType = 200003;
							intent.putExtra("buyok", true);
							intent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
							intent.putExtra("ActionItem", item);
							this.activity.startActivityForResult(intent, 60234);
						} else {
							// 按返回的状态码显示对应的错误信息
							String key = "alpay_error_" + status.substring(1, status.length() - 1);
							AppUtil.showAlert(this.activity,
									this.activity.getString(2131165223),
									this.activity.getString(this.activity.getResources().getIdentifier(key, "string", this.activity.getPackageName())),
									2130837713);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// 弹出带系统原始信息的警告框
					AppUtil.showAlert(this.activity, this.activity.getString(2131165223), result, 2130837713);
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
