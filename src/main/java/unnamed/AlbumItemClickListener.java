/*
 * Opens AlbumActivity over the page's activity whenever any gallery item is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2605853.AlbumActivity;
import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView view;
    public AlbumItemClickListener(WeShopDetailPageView viewPage) {
        this.view = viewPage;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View viewItem, int position, long id) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", (String[]) WeShopDetailPageView.getDetail(this.view).item.pictures.toArray(new String[0]));
        WeShopDetailPageView.getActivity(this.view).startActivity(intent);
    }
}
