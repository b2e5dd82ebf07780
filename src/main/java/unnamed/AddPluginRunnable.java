/*
 * Initializes the PhoneGap core for the owning startup runnable's activity, then registers the
 * PhoneGapZhuiPlugin service class with that activity's app view plugin manager.
 */
package unnamed;

import cn.ralrotra.client2605853.PhoneGap;

final class AddPluginRunnable implements Runnable {
	
	private AdvStartupRunnable owner;
	
	AddPluginRunnable(AdvStartupRunnable owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		PhoneGap.initCore(this.owner.activity);
		PhoneGap.getAppView( this.owner.activity).pluginManager.addService("PhoneGapZhuiPlugin", "cn.ralrotra.client2605853.PhoneGapZhuiPlugin");
	}
	
}
