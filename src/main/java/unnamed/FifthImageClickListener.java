/*
 * Opens the fifth image of a feed row. On click it puts the id of images entry 4 as SourceID into
 * the row's shared Intent and starts it from the page's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class FifthImageClickListener implements View.OnClickListener {
    private DetailItemAdapter adapter;
    private Intent intent;
    private FeedItem item;

    FifthImageClickListener(DetailItemAdapter adapter, Intent intent, FeedItem item) {
        this.adapter = adapter;
        this.intent = intent;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        intent.putExtra("SourceID", ((ImageRef) item.images.get(4)).id);
        adapter.pageView.getActivity(adapter.pageView).startActivity(intent);
    }
}
