/*
 * Switches the detail page to tab 2 when clicked; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class TabTwoClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;
    public TabTwoClickListener(WeShopDetailPageView viewPage) {
        this.view = viewPage;
    }

    @Override
    public final void onClick(View v) {
       this.view.setTab(2);
    }
}
