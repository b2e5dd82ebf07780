/*
 * Loads the url string extra from the owner activity's launching intent into that activity through
 * PhoneGap; a missing extra is passed on as null.
 */
package unnamed;

import cn.ralrotra.client2605853.PhoneGap;

final class LoadUrlRunnable implements Runnable {
	
	private AdvStartupRunnable owner;

	LoadUrlRunnable(AdvStartupRunnable owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
					
		String url = this.owner.activity.getIntent().getStringExtra("url");
		PhoneGap.loadUrl(this.owner.activity, url);
		
	}
}
