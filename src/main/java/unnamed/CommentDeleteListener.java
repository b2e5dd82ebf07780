/*
 * Starts the delete on a new thread to keep the network call off the UI thread. The fields hold
 * the adapter, comment and row position that CommentDeleteCallback reads.
 */
package unnamed;

import android.view.View;

/** A comment's delete button: asks the server to delete it, on a thread of its own. */
final class CommentDeleteListener implements View.OnClickListener {
	final CommentAdapter commentAdapter;
	final FeedItem comment;
	/**
	 * This is the row position as of the bind that made this listener.
	 */
	final int position;

	CommentDeleteListener(CommentAdapter commentAdapter,FeedItem comment,int position){
		this.commentAdapter=commentAdapter;
		this.comment=comment;
		this.position=position;
	}

	@Override
	public final void onClick(View v){
		new Thread(new CommentDeleteCallback(this)).start();
	}
}
