package unnamed;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

/**
 * Runs on its own thread until the thread is interrupted, as when the page closes.
 */
public final class SlideshowRunnable implements Runnable {
    private WeShopDetailPageView view;
    public SlideshowRunnable(WeShopDetailPageView viewPage) {
        this.view = viewPage;
    }

    @Override
    public final void run() {
        // Every three seconds move the gallery one step, turning around at either end.
        while (true) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // Interruption ends the loop.
                return;
            }
            // Position is read before scrolling, so the turn is decided on the pre-step position:
            // with 4 pictures, stepping from index 3 flips to reverse.
            int selectedItemPosition = WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition();
            // Cleared every tick before the automatic scroll.
            WeShopDetailPageView.setUserTouched(this.view, false);
            if (WeShopDetailPageView.isReverse(this.view)) {
                WeShopDetailPageView.getGallery(this.view).showPrevious();
                if (selectedItemPosition <= 0) {
                    WeShopDetailPageView.setReverse(this.view, !WeShopDetailPageView.isReverse(this.view));
                }
            } else {
                WeShopDetailPageView.getGallery(this.view).showNext();
                if (selectedItemPosition >= WeShopDetailPageView.getDetail(this.view).item.pictures.size() - 1) {
                    WeShopDetailPageView.setReverse(this.view, !WeShopDetailPageView.isReverse(this.view));
                }
            }
        }
    }
}
