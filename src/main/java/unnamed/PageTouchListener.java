/*
 * Decides on each touch event whether the root layout takes touches: a touch inside the gallery
 * while it is past its first item turns them off, and any other touch turns them on.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class PageTouchListener implements TouchCallback {
    private WeShopDetailPageView view;
    public PageTouchListener(WeShopDetailPageView viewPage) {
        this.view = viewPage;
    }

    @Override
    public final void updateTouchable(MotionEvent event) {
        if(WeShopDetailPageView.isTouchInGallery(this.view) && WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition() != 0){
            WeShopDetailPageView.getActivity(this.view).rootLayout.setTouchable(false);
        }else{
            WeShopDetailPageView.getActivity(this.view).rootLayout.setTouchable(true);
        }
    }
}
