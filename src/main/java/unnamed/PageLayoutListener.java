/*
 * On each global layout it stretches the banner with FIT_XY and sets its height so that the first
 * image's aspect ratio holds at the banner's current width.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

public final class PageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private WeShopDetailPageView view;
    public PageLayoutListener(WeShopDetailPageView viewPage) {
        this.view = viewPage;
    }

    @Override
    public final void onGlobalLayout() {
        WeShopDetailPageView.getBannerImage(this.view).setScaleType(ImageView.ScaleType.FIT_XY);
        // Uses integer math and multiplies before dividing: an image 800 wide and 400 high in a
        // 1080-wide banner gives 400*1080/800 = 540.
        WeShopDetailPageView.getBannerImage(this.view).getLayoutParams().height = ((ImageRef) WeShopDetailPageView.getDetail(this.view).imageSet.images.get(0)).height * WeShopDetailPageView.getBannerImage(this.view).getWidth() / ((ImageRef) WeShopDetailPageView.getDetail(this.view).imageSet.images.get(0)).width;
    }
}
