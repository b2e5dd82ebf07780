/*
 * Clicking builds an action request whose type is 232 and whose parameter reads "FilterType=3",
 * then hands it to PostRequestTask with the page's activity and runs it at once.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class AddFilterClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;
    public AddFilterClickListener(WeShopDetailPageView viewPage) {
        this.view = viewPage;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 232;
        actionItem.actionParam = "FilterType=" + 3;
        new PostRequestTask(WeShopDetailPageView.getActivity(this.view), actionItem, 1, null, null, null).execute();
    }
}
