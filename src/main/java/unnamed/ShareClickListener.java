/*
 * Opens ShareActivity with the item's title, its first picture URL when there is one, a fixed
 * "description" string and the page's action item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.ShareActivity;
import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class ShareClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;
    public ShareClickListener(WeShopDetailPageView viewPage) {
        this.view = viewPage;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), ShareActivity.class);
        intent.putExtra("Title", WeShopDetailPageView.getDetail(this.view).item.title);
        // With no pictures the "ImageURL" extra is left out entirely, so ShareActivity finds no
        // value under that key.
        if (WeShopDetailPageView.getDetail(this.view).item.pictures.size() > 0) {
            intent.putExtra("ImageURL", (String) WeShopDetailPageView.getDetail(this.view).item.pictures.get(0));
        }
        intent.putExtra("Description", "description");
        intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.view));
        WeShopDetailPageView.getActivity(this.view).startActivity(intent);
    }
}
