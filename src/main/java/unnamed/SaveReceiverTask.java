/*
 * Background save for the address form, with two paths chosen by the view's modify flag. The
 * modify path sends the receiver info through AppUtil.updateReceiver and, on success, finishes
 * with result code 10001 and the updated info. The add path builds a WsReceiverAdd request URL
 * itself, stores the server-assigned id and finishes with result code 10003. Failures and
 * exceptions post a runnable that shows the message on the view's handler, and the progress dialog
 * is dismissed on each path.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class SaveReceiverTask implements Runnable {
	final SaveReceiverClickListener owner;

	SaveReceiverTask(SaveReceiverClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			if (WeShopReceiverAddressAddView.isModify(this.owner.view)){
				LoadResult submitResult = AppUtil.updateReceiver(WeShopReceiverAddressAddView.getActivity(this.owner.view),
					WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view));
				if (submitResult.success) {
					Intent result = new Intent();
					result.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view));
					WeShopReceiverAddressAddView.getActivity(this.owner.view).setResult(10001, result);
					WeShopReceiverAddressAddView.getActivity(this.owner.view).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new SaveResultFailedRunnable(this, submitResult));
				}
			} else {
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.owner.view);
				ReceiverAddressInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view);
				// The free-text fields (post code, street, name, mobile) are URL-encoded. The
				// region ids, area code, phone number, extension and default flag are appended in
				// their plain string form, and the common parameters come last.
				String url = ApiConfig.getServerUrl(activity, "") + "/weshop/user/WsReceiverAdd." +
					ApiConfig.pageExtension + ("?Province=" + receiverInfo.province) +
					"&City=" + receiverInfo.city + "&District=" + receiverInfo.district +
					"&postCode=" + URLEncoder.encode(receiverInfo.postCode) + "&address=" + URLEncoder.encode(receiverInfo.address) +
					"&receiverName=" + URLEncoder.encode(receiverInfo.receiverName) +
					"&mobileNumber=" + URLEncoder.encode(receiverInfo.mobileNumber) +
					"&areaCode=" + receiverInfo.areaCode + "&phoneNumber=" + receiverInfo.phoneNumber +
					"&phoneExt=" + receiverInfo.phoneExt + "&IsDefault=" + receiverInfo.isDefault + ApiConfig.getCommonParams(activity);
				HttpResult result = new HttpResult(HttpClient.request(activity, url, 0, true, false));
				if (result.status.success) {
					Intent addResult = new Intent();
					// The id is written into the view's receiver info before that info is
					// attached, so the caller gets the saved record with its new id.
					WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view).id = result.id;
					addResult.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view));
					WeShopReceiverAddressAddView.getActivity(this.owner.view).setResult(10003, addResult);
					WeShopReceiverAddressAddView.getActivity(this.owner.view).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new SaveFailedRunnable(this, result));
				}
			}
			this.owner.view.progressDialog.dismiss();
		} catch (final Exception e) {
			this.owner.view.progressDialog.dismiss();
			e.printStackTrace();
			// The exception's message is also shown through the handler, so a request or parse
			// error reaches the user instead of only being logged.
			WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new Runnable() {
				public void run() {
					WeShopReceiverAddressAddView.showError(owner.view, WeShopReceiverAddressAddView.getActivity(owner.view), e.getMessage());
				}
			});
		}
	}
}
