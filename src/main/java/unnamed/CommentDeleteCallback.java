/*
 * Runs on the worker thread that CommentDeleteListener starts and asks the server to delete
 * through AppUtil.deleteComment. On success it posts CommentFadeOutRunnable to the list view's
 * handler, so the row changes on the UI thread. Otherwise it shows the server's message, or the
 * exception's message if the call threw.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopCommentListView;

/** Deletes a comment; once the server accepts, its row fades out and goes, else the server's message shows. */
final class CommentDeleteCallback implements Runnable {
	final CommentDeleteListener deleteAction;

	CommentDeleteCallback(CommentDeleteListener deleteAction){
		this.deleteAction=deleteAction;
	}

	@Override
	public final void run(){
		WeShopCommentListView view=deleteAction.commentAdapter.commentView;
		try{
			LoadResult status=AppUtil.deleteComment(WeShopCommentListView.getActivity(view),deleteAction.comment.id);
			if(status.success)
				WeShopCommentListView.getHandler(view).post(new CommentFadeOutRunnable(this));
			else
				AlertHelper.showError(WeShopCommentListView.getActivity(view),status.message,status);
		}catch(Exception e){
			e.printStackTrace();
			AlertHelper.showError(WeShopCommentListView.getActivity(view),e.getMessage(),null);
		}
	}
}
