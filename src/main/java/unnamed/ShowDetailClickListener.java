/*
 * Shows the page detail's notice text in a content dialog over the page's activity, passing null
 * as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class ShowDetailClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;
    public ShowDetailClickListener(WeShopDetailPageView viewPage) {
        this.view = viewPage;
    }

    @Override
    public final void onClick(View v) {
        AlertHelper.showContent(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).notice, null);
    }
}
