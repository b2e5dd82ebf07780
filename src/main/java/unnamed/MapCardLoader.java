/*
 * Fills the map card screen from the activity's card. It requests the map image for the card's
 * location, center and zoom, sets the title, address, info and phone text, and wires the call row
 * to the dialer. It also shows the title in the window.
 */
package unnamed;

import cn.ralrotra.client2605853.MapCardActivity;

//地图卡加载补助类
public final class MapCardLoader implements Runnable {
	
	final MapCardActivity activity;

	public MapCardLoader(MapCardActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		// The image is loaded through the activity's loader into the card's image view, with the
		// activity's placeholder passed along.
		activity.loader.loadImage(activity,
				// 构造地图URL
				AppUtil.buildMapUrl(activity, MapCardActivity.getCard(activity).location, MapCardActivity.getCenter(activity), MapCardActivity.getZoom(activity)),
				// 设置图像预览视图
				MapCardActivity.getImageView(activity), activity.placeholder, 0, 0, null, 0);
		MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title); // 标题
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address); // 地址
		MapCardActivity.getInfoView(activity).setText(MapCardActivity.getCard(activity).info); // 信息
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone); // 电话
		// 电话按钮点击事件
		MapCardActivity.getCallLayout(activity).setOnClickListener(new MapCardCallClickListener(this));
		// 设置窗口标题
		activity.showTitle(MapCardActivity.getCard(activity).title, null);
	}
	
}
