/*
 * Opens the fourth image of a feed row. On click it puts the id of images entry 3 as SourceID into
 * the row's shared Intent and starts it from the page's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class FourthImageClickListener implements View.OnClickListener {
    private DetailItemAdapter adapter;
    private Intent intent;
    private FeedItem item;

    FourthImageClickListener(DetailItemAdapter adapter, Intent intent, FeedItem item) {
        this.adapter = adapter;
        this.intent = intent;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        intent.putExtra("SourceID", ((ImageRef) item.images.get(3)).id);
        adapter.pageView.getActivity(adapter.pageView).startActivity(intent);
    }
}
