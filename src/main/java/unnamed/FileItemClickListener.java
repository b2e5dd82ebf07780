/*
 * Handles taps on the file browser's rows by reading the tapped path from the activity's path list
 * at this row's position.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.FileListActivity;

import java.io.File;

/**
 * A row of the file browser: the first goes up to the parent folder, a folder opens, a file is
 * the choice, handed back with RESULT_OK under "FilePath".
 */
final class FileItemClickListener implements View.OnClickListener {
	private FileListAdapter adapter;
	private int position;

	FileItemClickListener(FileListAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	public void onClick(View v){
		File file=new File((String)FileListActivity.getPathList(adapter.activity).get(position));
		// Row 0 takes the parent of its path: if entry 0 is /a/b, the browser shows /a.
		if(position==0)
			file=file.getParentFile();
		// At the root there is no parent, so the tap is ignored.
		if(file==null)
			return;
		if(file.isDirectory()){
			FileListActivity.showFiles(adapter.activity,file.getPath(),file.listFiles());
		}else{
			adapter.activity.setResult(Activity.RESULT_OK,new Intent().putExtra("FilePath",file.getPath()));
			adapter.activity.finish();
		}
	}
}
