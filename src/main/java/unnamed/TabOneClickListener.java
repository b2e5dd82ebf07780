/*
 * Switches the detail page to tab 1 when clicked; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class TabOneClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;
    public TabOneClickListener(WeShopDetailPageView viewPage) {
        this.view = viewPage;
    }

    @Override
    public final void onClick(View v) {
       this.view.setTab(1);
    }
}
