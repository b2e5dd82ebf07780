/*
 * Opens ImageViewDialogActivity for a tapped image field of an ActionView, passing the field's
 * sourceId as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.ImageViewDialogActivity;
import cn.ralrotra.client2605853.view.ActionView;

/**
 * 图片点击查看监听器
 */
public final class ImageViewClickListener implements View.OnClickListener {
	
	private ActionView actionView;
	private FormField item;

	/**
	 * 构造方法
	 * @param view 采收器
	 * @param item 目标
	 */
	public ImageViewClickListener(ActionView view, FormField item) {
		actionView = view;
		this.item = item;
	}

	/**
	 * 当按下图片
	 * @param v 试图
	 */
	@Override
	public final void onClick(View v) {
		Intent viewImage = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		// The extra key must match what ImageViewDialogActivity reads; a null sourceId is passed
		// through as null.
		viewImage.putExtra("SourceID", item.sourceId);
		ActionView.getActivity(actionView).startActivity(viewImage);
	}
	
}
