/*
 * Opens the dialer with the map card's phone number filled in, using a tel: URI.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2605853.MapCardActivity;

// 地图卡通话按钮点击事件监听类
final class MapCardCallClickListener implements View.OnClickListener {
	
	private MapCardLoader loader;

	MapCardCallClickListener(MapCardLoader loader) {
		this.loader = loader;
	}
	
	public final void onClick(View view) {
		// 构造打电话的Intent
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(loader.activity).phone);
		// ACTION_DIAL only puts the number in the dialer, and the user still has to place the
		// call.
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		// 启动拨打电话程序
		loader.activity.startActivity(intent);
	}
	
}
