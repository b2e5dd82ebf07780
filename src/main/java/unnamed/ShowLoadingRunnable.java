/*
 * Shows the progress dialog owned by the client's content view. Dismissing it is left to other
 * code.
 */
package unnamed;

/** Shows the loading dialog while a linked content item loads. */
final class ShowLoadingRunnable implements Runnable {
	private ContentShowWebViewClient client;

	ShowLoadingRunnable(ContentShowWebViewClient client){
		this.client=client;
	}

	@Override
	public final void run(){
		client.contentView.progressDialog.show();
	}
}
