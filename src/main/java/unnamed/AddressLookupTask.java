/*
 * Background job that loads the top-level city list and routes the outcome. A failed status shows
 * the server message, a list with children opens the region picker, and a list without children
 * shows a removed-lookup notice. The two error cases reach the screen through the view's handler.
 * The progress dialog shown by AddressAddClickListener is dismissed after the branch and again in
 * the catch, so it is closed whether the lookup succeeds, fails or throws.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressAddView;

final class AddressLookupTask implements Runnable {
	final AddressAddClickListener owner;

	AddressLookupTask(AddressAddClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			CityListInfo cityListInfo = AppUtil.loadCityList(WeShopReceiverAddressAddView.getActivity(this.owner.view), 1);
			if (!cityListInfo.status.success) {
				WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new CityResultRunnable(this, cityListInfo));
			} else if (cityListInfo.hasChildren) {
				// The picker starts at level 0 with the whole list. Its answer comes back under
				// request code 60234, and CityPickResultListener reads it when the result code is
				// 10000.
				Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.owner.view), BaseActivity.class);
				Bundle provinceData = new Bundle();
				provinceData.putSerializable("cityListInfo", cityListInfo);
				provinceData.putInt("level", 0);
				intent.putExtras(provinceData);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = 200005;
				intent.putExtra("ActionItem", actionItem);
				WeShopReceiverAddressAddView.getActivity(this.owner.view).startActivityForResult(intent, 60234);
			} else {
				WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new NoCityRunnable(this));
			}
			this.owner.view.progressDialog.dismiss();
		} catch (Exception e) {
			this.owner.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
