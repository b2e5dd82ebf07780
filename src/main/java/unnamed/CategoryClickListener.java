package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.CListGalleryView;

/**
 * 分类列表点击监听器
 */
final class CategoryClickListener implements View.OnClickListener {
	
	private CategoryListAdapter adapter;
	private ActionItem item;

	/**
	 * 构造方法
	 * @param adapter 分类列表适配器
	 * @param item 操作项目
	 */
	CategoryClickListener(CategoryListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * 当点击分类列表试图
	 * @param v 试图
	 */
	@Override
	public final void onClick(View v) {
		// The tapped category's action replaces the gallery's action before reload, so the reload
		// runs with it.
		CListGalleryView.setAction(adapter.galleryView, item);
		CListGalleryView.reload(adapter.galleryView);
	}
	
}
