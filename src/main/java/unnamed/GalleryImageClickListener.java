/*
 * Reloads the gallery for a tapped image. The view returns to page 1, takes the item's extraParams
 * into its action and is marked refreshing. A newly created progress dialog is then shown before
 * the load task starts on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.CListGalleryView;

/**
 * 当点击图文消息
 */
final class GalleryImageClickListener implements View.OnClickListener {
	
	private GalleryImageAdapter adapter;
	private ContentItem item;

	/**
	 * 构造方法
	 * @param adapter 适配器
	 * @param item 项目
	 */
	GalleryImageClickListener(GalleryImageAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * 当点击项目时
	 * @param v 试图
	 */
	@Override
	public final void onClick(View v) {
		CListGalleryView.setPageIndex(adapter.galleryView, 1);
		CListGalleryView.getAction(adapter.galleryView).extraParams = item.extraParams;
		CListGalleryView.setRefreshing(adapter.galleryView, true);
		CListGalleryView.setProgressDialog(adapter.galleryView, LoadingDialog.create(v.getContext()));
		CListGalleryView.getProgressDialog(adapter.galleryView).show();
		// All of this state is set before the thread starts.
		Thread actionThread = new Thread(CListGalleryView.getLoadTask(adapter.galleryView));
		actionThread.start();
	}
	
}
