/*
 * Background load of one content page. It claims the view's loading flag and fetches content for
 * the current page with the saved settings. On success it posts display to the UI handler; on
 * failure it shows an action dialog. The Refresh flag is used for one fetch and then reset to 0.
 */
package unnamed;

import cn.ralrotra.client2605853.view.ContentShowView;

public final class ContentShowLoadTask implements Runnable {

	final ContentShowView contentView;

	public ContentShowLoadTask(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final void run() {
		try {
			// loading prevents overlapping loads; a run while it is set does nothing. It is read and
			// set in one step, so two threads started together cannot both load.
			boolean idle;
			synchronized (contentView) {
				idle = !contentView.loading;
				contentView.loading = true;
			}
			if (idle) {
				AppUtil.logDebug("PortalDebug", "screenwidth"
						+ contentView.screenwidth + ":");
				// Only page 1 starts a new HTML buffer, so later pages keep what earlier pages
				// built.
				if (contentView.CurrentPage == 1) {
					contentView.webcontent = new StringBuilder();
				}
				// Settings are read on each run, so a change made from the menu applies to the
				// next load.
				int noOptimize = contentView.prefs.getInt("NoOptimize", 0);
				contentView.NightMode = contentView.prefs.getBoolean("NightMode", false);
				contentView.contentshowInfo = AppUtil.loadContentShow(
						contentView.context, contentView.actionInfo.zid,
						contentView.actionInfo.actionId, contentView.url,
						contentView.actionInfo.actionParam, contentView.CurrentPage,
						noOptimize, contentView.NavID,
						contentView.Refresh, contentView.screenwidth, contentView.actionInfo,
						contentView.Refresh == "1");
				// Refresh applies to this fetch only; the next load runs without it unless it is
				// set again.
				contentView.Refresh = "0";
				contentView.progressDialog.dismiss();
				AppUtil.logDebug("PortalDebug", "EndLoadingHtml");
				if (!contentView.contentshowInfo.result.success) {
					contentView.progressDialog.dismiss();
					LoadResult result = contentView.contentshowInfo.result;
					contentView.GetActionDialog(contentView.context, result);
				} else {
				    // UI变更代码必须通过mHandler操作
				    contentView.mHandler.post(new ShowContentRunnable(this));
					contentView.loading = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Clearing loading here lets a later retry run, and the error goes through the handler
			// because this thread is not the UI thread.
			contentView.loading = false;
			contentView.progressDialog.dismiss();

			contentView.mHandler.post(new ShowErrorRunnable(this, e));
		}
	}
	
}
