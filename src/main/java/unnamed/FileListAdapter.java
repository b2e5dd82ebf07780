package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.FileListActivity;
import cn.ralrotra.client2605853.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
	final FileListActivity activity;
	private ArrayList items;
	private int layoutId;
	private LayoutInflater inflater;

	public FileListAdapter(FileListActivity paramFileListActivity, Context paramArrayList,ArrayList arg3) {
		super();
		activity=paramFileListActivity;
		this.items = arg3;
		this.layoutId = R.layout.output_file_adapter;
		this.inflater = ((LayoutInflater) paramArrayList.getSystemService("layout_inflater"));
	}
	public final int getCount() {
		return this.items.size();
	}
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}
	public final long getItemId(int paramInt) {
		return paramInt;
	}
	public final View getView(int paramInt, View v, ViewGroup paramViewGroup) {
		View localView;
		if (v == null)
			localView = this.inflater.inflate(this.layoutId, paramViewGroup, false);
		else
			localView = v;
		String filePath = (String) this.items.get(paramInt);
		if (filePath != null) {
			if (paramInt % 2 == 1)
				localView.setBackgroundColor(localView.getResources().getColor(R.color.item_background1));
			else
				localView.setBackgroundColor(localView.getResources().getColor(R.color.item_background2));
			localView.setOnTouchListener(new FileItemTouchListener(this,paramInt));

			TextView abc = ((TextView) localView.findViewById(R.id.file_filename));
			abc.setVisibility(0);
			if (paramInt > 0) {
				File localFile = new File((String) FileListActivity.getPathList(activity).get(paramInt));
				if (localFile.isDirectory()) {
					((ImageView) localView.findViewById(R.id.file_ico)).setImageDrawable(localView.getResources().getDrawable(R.drawable.folder));
					localView.findViewById(R.id.file_description).setVisibility(8);
				} else {
					((ImageView) localView.findViewById(R.id.file_ico)).setImageDrawable(localView.getResources().getDrawable(R.drawable.file));
					TextView localTextView2 = (TextView) localView.findViewById(R.id.file_description);
					Date localDate = new Date(localFile.lastModified());
					Calendar c = Calendar.getInstance();
					c.setTime(localDate);
					// Calendar months are zero-based
					String timeString = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d",c.get(1),c.get(2) + 1,c.get(5),c.get(11), c.get(12));
					long fileSizeLong = localFile.length();
					if (fileSizeLong<1024){
						timeString += "    " +  String.format("%d字节", fileSizeLong);
					} else if (fileSizeLong>=1024 && fileSizeLong<1048576){
						timeString += "    " +  String.format("%dKB", (fileSizeLong/1024));
					} else if (fileSizeLong>=1048576){
						timeString += "    " +  String.format("%dMB", ((fileSizeLong/1024)/1024));
					}
					localTextView2.setText(timeString);
					localTextView2.setVisibility(0);
				}
				abc.setText(localFile.getName());
			} else {
				((ImageView) localView.findViewById(R.id.file_ico)).setImageDrawable(localView.getResources().getDrawable(R.drawable.float_view_arrowl));
				abc.setText(R.string.root_path);
				localView.findViewById(R.id.file_description).setVisibility(8);
			}
			abc.setMinLines(2);
			localView.findViewById(R.id.file_filesize).setVisibility(8);
			localView.setOnClickListener(new FileItemClickListener(this, paramInt));
		}
		return localView;
	}
}
