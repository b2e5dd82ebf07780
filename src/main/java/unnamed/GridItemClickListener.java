/*
 * On a grid cell click, drills into that item: paging goes back to 1, the query's parent id
 * becomes the item's id, the shown items are marked for clearing, the progress dialog opens, and
 * the load task runs on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.CListGridImgTxtView;

final class GridItemClickListener
implements View.OnClickListener {
	
    GridItemClickListener(GridImageAdapter adapter, ContentItem item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View clicked) {
        CListGridImgTxtView.setPage(this.adapter.view, 1);
        CListGridImgTxtView.getQuery(this.adapter.view).parentId = this.item.id;
        CListGridImgTxtView.setShouldClear(this.adapter.view, true);
        CListGridImgTxtView.getProgressDialog(this.adapter.view).show();
        new Thread(CListGridImgTxtView.getLoadTask(this.adapter.view)).start();
    }

    private GridImageAdapter adapter;
    private ContentItem item;
}
