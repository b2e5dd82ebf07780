/*
 * Reads the PageInfo already stored on the task's view and appends its content to webcontent. It
 * copies webUrl and actions, then updates the page. Only after the history step does it run
 * ContentShowHtmlLoader, directly on this thread.
 */
package unnamed;

import cn.ralrotra.client2605853.view.ContentShowView;

/** Shows a loaded page of content: adds it to the content, keeps the item in the back history and loads the page. */
final class ShowContentRunnable implements Runnable {
	private ContentShowLoadTask task;

	ShowContentRunnable(ContentShowLoadTask task){
		this.task=task;
	}

	@Override
	public final void run(){
		ContentShowView view=task.contentView;
		PageInfo info=view.contentshowInfo;
		view.webcontent.append(info.pageData.content);
		view.webUrl=info.pageData.webUrl;
		view.actions.actions=info.actions;
		view.context.updatePage(info);
		String key="content:"+view.NavID;
		// Pushes only when the top entry differs, so showing the same NavID twice in a row leaves
		// one history entry, not two.
		if(view.historyback.isEmpty()||!view.historyback.peek().url.equals(key))
			view.historyback.push(new HistoryEntry(key,true,false));
		new ContentShowHtmlLoader(view).run();
	}
}
