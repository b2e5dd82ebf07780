/*
 * Builds the browser's only view, a full-size ListView stored in activity.listView, and starts at
 * the external storage folder.
 */
package unnamed;

import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2605853.FileListActivity;

/** The file browser's list, opened on the external storage's folder. */
public final class FileListView extends LinearLayout {
	public FileListView(FileListActivity activity,FileListActivity context){
		super(context);
		activity.listView=new ListView(context);
		addView(activity.listView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		java.io.File folder=Environment.getExternalStorageDirectory();
		// listFiles returns null when the folder can't be read, and that null is passed to
		// showFiles as it is.
		FileListActivity.showFiles(activity,folder.getPath(),folder.listFiles());
	}
}
