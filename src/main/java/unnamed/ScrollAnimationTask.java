/*
 * Animates the page's content offset by publishing fixed-size steps from an AsyncTask worker and
 * applying each one on the UI thread. ExpandToggleListener2 starts it with a distance and a signed
 * step. onPreExecute sets the animating flag so taps are ignored. onPostExecute hides the content
 * when the expanded flag is false, flips that flag and clears animating. A positive step adds a
 * short backward-then-forward move after the main travel, with a net move of zero.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

/**
 * Steps the content offset from a background loop. doInBackground publishes each step, and
 * onProgressUpdate applies it via addHeightOffset.
 */
public final class ScrollAnimationTask extends AsyncTask {
    private WeShopDetailPageView pageView;

    ScrollAnimationTask(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    /**
     * Takes exactly two values, distance then signed step; any other count publishes nothing. Each
     * published triple is the distance, the step and a 1-based step number.
     */
    private Void simulateProgress(Integer... params) {
        int validParams = 2;


        if (params.length == validParams) {
            Integer[] progressValues;
            int maxHeight = params[0];
            int offset = params[1];
            // The step count rounds up: distance 100 with step 15 gives 6 remainder 10, so 7
            // steps. A distance of 0 gives no steps.
            int iterations = (maxHeight / Math.abs(offset));
            int iterationRem = (maxHeight % Math.abs(offset));

            if (iterationRem != 0) {
                iterations += 1;
            }

            for (int i = 0; i < iterations; i++) {

                progressValues = new Integer[]{maxHeight, offset, i + 1};
                this.publishProgress(progressValues);
                try {
                    final int sleepTime = 2;

                    // An interrupt during the pause is only printed, and the loop goes on.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException exn) {
                    exn.printStackTrace();
                }
            }

            if (offset > 0) {
                // The extra move is a tenth of the distance in quarter-size steps: distance 100
                // and step 15 give 10 in steps of 3, which is 4 steps, first backwards and then
                // forwards.
                int spikeValue = maxHeight * 10 / 100;
                int spikeStep = offset / 4;

                iterations = (spikeValue / Math.abs(spikeStep));
                iterationRem = (spikeValue % Math.abs(spikeStep));

                if (iterationRem != 0) {
                    iterations += 1;
                }

                for (int i = 0; i < iterations; i++) {
                    progressValues = new Integer[]{spikeValue, -spikeStep, i + 1};
                    this.publishProgress(progressValues);
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException exn) {
                        exn.printStackTrace();
                    }
                }

                // The forward pass reuses the same step count, so it undoes exactly what the
                // backward pass moved.
                for (int i = 0; i < iterations; i++) {
                    progressValues = new Integer[]{spikeValue, spikeStep, i + 1};
                    this.publishProgress(progressValues);
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException exn) {
                        exn.printStackTrace();
                    }
                }
            }
        }
        return null;

    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        Object[] array = values;
        // For 100 and 15, step 7 has travelled 105 with remaining -5, so delta is 15-5=10 and the
        // total is 100. For 100 and -22, step 5 gives -(22-10)=-12 and a total of -100. A
        // remaining of exactly 0 keeps the full step.
        int step = (Integer)array[1];
        int absStep = Math.abs(step);
        int count = (Integer)array[2];
        int travelled = absStep * count;
        int remaining = (Integer)array[0] - travelled;
        int direction = (Integer)array[1];
        int delta;
        // the last step only moves by what is left of the distance
        if (direction < 0) {
            delta = remaining > 0 ? (Integer)array[1] : -(Math.abs((Integer)array[1]) - Math.abs(remaining));
        } else {
            delta = remaining > 0 ? (Integer)array[1] : Math.abs((Integer)array[1]) - Math.abs(remaining);
        }
        this.pageView.addHeightOffset(pageView, delta);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Void voidResult = (Void)result;
        // The flag is read before it is flipped, so content is hidden at the end of a run that
        // started with the flag false.
        if (!this.pageView.isExpanded(this.pageView).booleanValue()) {
            this.pageView.getContentView(this.pageView).setVisibility(View.INVISIBLE);
        }
        this.pageView.setExpanded(this.pageView, !this.pageView.isExpanded(this.pageView).booleanValue());
        this.pageView.setAnimating(this.pageView, false);
        super.onPostExecute(voidResult);
    }

    @Override
    protected final void onPreExecute() {
        // Set on the UI thread before the worker starts, so ExpandToggleListener2 ignores a second
        // tap during the run.
        this.pageView.setAnimating(pageView, true);
        super.onPreExecute();
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        // setThreadPriority applies to the calling thread, here the worker that runs the animation.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        // The cast holds because the caller passes an Integer[] as the varargs array.
        return simulateProgress((Integer[]) objects);
    }
}
