/*
 * On click, starts a new thread running a FetchRunnable built on this listener. The listener's
 * adapter, item and position fields tell that runnable which row it is for.
 */
package unnamed;

import android.view.View;

/** The time of a feed row: asks the server to remove the row's entry on a thread of its own (FetchRunnable). */
final class ItemTapListener implements View.OnClickListener {
	final DetailItemAdapter adapter;
	final FeedItem item;
	final int position;

	ItemTapListener(DetailItemAdapter adapter,FeedItem item,int position){
		this.adapter=adapter;
		this.item=item;
		this.position=position;
	}

	@Override
	public final void onClick(View view){
		new Thread(new FetchRunnable(this)).start();
	}
}
