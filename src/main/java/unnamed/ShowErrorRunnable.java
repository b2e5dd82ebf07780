/*
 * Passes the exception's message to AlertHelper.showError with the content view's context and no
 * listener.
 */
package unnamed;

/** Shows why the content could not be loaded. */
final class ShowErrorRunnable implements Runnable {
	private ContentShowLoadTask task;
	private Exception error;

	ShowErrorRunnable(ContentShowLoadTask task,Exception error){
		this.task=task;
		this.error=error;
	}

	@Override
	public final void run(){
		AlertHelper.showError(task.contentView.context,error.getMessage(),null);
	}
}
