/*
 * Shows a file list in BaseActivity's content layout through a FileListView; showFiles rebuilds
 * the path list and its adapter for one directory.
 */
package cn.ralrotra.client2605853;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity{
	public ListView listView;
	private ArrayList pathList=null;
	
	public static ArrayList getPathList(FileListActivity activity){
		return activity.pathList;
	}
	
	/**
	 * The first entry is the directory path itself, then each file's path, so /sdcard with two
	 * files gives three entries; any exception, such as a null files array, is shown as a toast.
	 */
	public static void showFiles(FileListActivity activity, String path,File[] files){    	
    	try{    		
        	activity.setTitle(path);
        	activity.pathList=new ArrayList();
        	activity.pathList.add(path);
        	
	        for(File file:files){
	        	activity.pathList.add(file.getPath());
	        }
	        
	        FileListAdapter fileAdapter=new FileListAdapter(activity,activity,activity.pathList);
	        activity.listView.setAdapter(fileAdapter);
        }catch (Exception ex) {
        	Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
        } 
    }
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		contentLayout.removeAllViews();
		contentLayout.addView(new FileListView(this,this));
	}
}
