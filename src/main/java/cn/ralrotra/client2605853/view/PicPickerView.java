/*
 * Builds the whole picker in its constructor from the activity's intent: a title from CoverInfo, a
 * multiple-choice list of the image files in the public Pictures directory, and a done button.
 * paths and names are filled together, so row i of the list and entry i of paths always describe
 * the same file. Items in the earlier SelectedPics tick their matching rows. Done turns the ticked
 * rows into PicItems, appends a type-3 item with no path, sets the result and finishes the
 * activity.
 */
package cn.ralrotra.client2605853.view;

import android.content.Intent;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.OrderItem;
import unnamed.PicItem;

/**
 * The photo picker (action 200007; extras CoverInfo, the product shown, and SelectedPics): the
 * pictures in the device's Pictures folder, those already chosen ticked. Done returns 50000 with
 * SelectedPics: the chosen photos ("file://" addresses; one chosen before keeps its upload), then
 * the tile that adds more.
 */
public class PicPickerView extends LinearLayout {
	public PicPickerView(final BaseActivity activity){
		super(activity);
		setOrientation(VERTICAL);
		Object cover=activity.getIntent().getSerializableExtra("CoverInfo");
		TextView title=new TextView(activity);
		// A CoverInfo that is missing or is not an OrderItem leaves the title empty.
		title.setText(cover instanceof OrderItem?((OrderItem)cover).title:"");
		addView(title);
		final ArrayList<PicItem> before=activity.getIntent().getParcelableArrayListExtra("SelectedPics");
		// listFiles returns null when the directory is missing or cannot be read, and then the
		// list stays empty.
		File[] files=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
		final ArrayList<String> paths=new ArrayList<String>();
		ArrayList<String> names=new ArrayList<String>();
		if(files!=null){
			// Sorting the File array orders the rows by their path names.
			Arrays.sort(files);
			for(File file:files){
				// The extension test uses the lowercased name, so IMG.JPG matches, while the row
				// keeps the name in its original case.
				String name=file.getName().toLowerCase();
				if(name.endsWith(".jpg")||name.endsWith(".jpeg")||name.endsWith(".png")){
					paths.add("file://"+file.getAbsolutePath());
					names.add(file.getName());
				}
			}
		}
		final ListView list=new ListView(activity);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(new ArrayAdapter<String>(activity,android.R.layout.simple_list_item_multiple_choice,names));
		for(int i=0;before!=null&&i<before.size();i++){
			// An earlier pick whose path is no longer among the files ticks no row, and because
			// done walks only the rows, that pick is dropped from the result.
			if(paths.indexOf(before.get(i).path)>=0)
				list.setItemChecked(paths.indexOf(before.get(i).path),true);
		}
		addView(list,new LayoutParams(LayoutParams.MATCH_PARENT,0,1));
		Button done=new Button(activity);
		done.setText(R.string.pic_picker_done);
		done.setOnClickListener(new OnClickListener(){
			public void onClick(android.view.View v){
				ArrayList<PicItem> chosen=new ArrayList<PicItem>();
				for(int i=0;i<paths.size();i++){
					if(!list.isItemChecked(i))
						continue;
					PicItem pic=new PicItem(1,paths.get(i));
					for(int j=0;before!=null&&j<before.size();j++){
						// A row that matches an earlier pick reuses that item and its data instead
						// of a new type-1 item; if several earlier picks match, the last one wins.
						if(paths.get(i).equals(before.get(j).path))
							pic=before.get(j);
					}
					chosen.add(pic);
				}
				// Always appended, even when nothing is ticked, so the result holds at least one
				// item.
				chosen.add(new PicItem(3,null));
				activity.setResult(50000,new Intent().putParcelableArrayListExtra("SelectedPics",chosen));
				activity.finish();
			}
		});
		addView(done);
	}
}
