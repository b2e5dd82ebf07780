/*
 * List adapter for a file browser in FileListActivity, where each row shows an entry's name with
 * an icon and details read from disk. Row 0 is a fixed entry for the root path. Later rows look up
 * their path in the activity's path list, showing a folder icon for directories and the
 * modification time and size for files. The items list supplies the count and a non-null check,
 * while the file itself comes from FileListActivity.getPathList, so the two lists must stay
 * index-aligned. Rows alternate background colors and get touch and click listeners that carry
 * their position.
 */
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
	/**
	 * A raw list of path strings; getView casts each element to String.
	 */
	private ArrayList items;
	private int layoutId;
	private LayoutInflater inflater;

	public FileListAdapter(FileListActivity activity, Context context,ArrayList items) {
		super();
		this.activity=activity;
		this.items = items;
		this.layoutId = R.layout.output_file_adapter;
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}
	public final int getCount() {
		return this.items.size();
	}
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	public final long getItemId(int position) {
		// The position doubles as the ID.
		return position;
	}
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// A recycled row keeps its old state, so every visibility and text set below is set on
		// each branch.
		if (convertView == null)
			view = this.inflater.inflate(this.layoutId, parent, false);
		else
			view = convertView;
		String filePath = (String) this.items.get(position);
		// A null entry skips all binding and returns the row as it is.
		if (filePath != null) {
			// Odd rows use item_background1 and even rows use item_background2, so row 3 gets
			// background1.
			if (position % 2 == 1)
				view.setBackgroundColor(view.getResources().getColor(R.color.item_background1));
			else
				view.setBackgroundColor(view.getResources().getColor(R.color.item_background2));
			// New listeners are attached on every bind, so a reused row reports its current
			// position rather than the one it was first created for.
			view.setOnTouchListener(new FileItemTouchListener(this,position));

			TextView nameView = ((TextView) view.findViewById(R.id.file_filename));
			nameView.setVisibility(View.VISIBLE);
			// Position 0 is the root entry and never touches the file system.
			if (position > 0) {
				File file = new File((String) FileListActivity.getPathList(activity).get(position));
				if (file.isDirectory()) {
					((ImageView) view.findViewById(R.id.file_ico)).setImageDrawable(view.getResources().getDrawable(R.drawable.folder));
					// Directories hide the description line because they show no date or size.
					view.findViewById(R.id.file_description).setVisibility(View.GONE);
				} else {
					((ImageView) view.findViewById(R.id.file_ico)).setImageDrawable(view.getResources().getDrawable(R.drawable.file));
					TextView descriptionView = (TextView) view.findViewById(R.id.file_description);
					Date date = new Date(file.lastModified());
					Calendar c = Calendar.getInstance();
					c.setTime(date);
					// Calendar months are zero-based
					String timeString = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d",c.get(Calendar.YEAR),c.get(Calendar.MONTH) + 1,c.get(Calendar.DAY_OF_MONTH),c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
					long fileSizeLong = file.length();
					// Sizes are bucketed by integer division, which rounds down: 500 bytes shows
					// in bytes, 5,000 as 4KB, and 3,000,000 as 2MB.
					if (fileSizeLong<1024){
						// The size is appended to the date and time after four spaces.
						timeString += "    " +  String.format("%d字节", fileSizeLong);
					} else if (fileSizeLong>=1024 && fileSizeLong<1048576){
						timeString += "    " +  String.format("%dKB", (fileSizeLong/1024));
					} else if (fileSizeLong>=1048576){
						timeString += "    " +  String.format("%dMB", ((fileSizeLong/1024)/1024));
					}
					descriptionView.setText(timeString);
					descriptionView.setVisibility(View.VISIBLE);
				}
				nameView.setText(file.getName());
			} else {
				((ImageView) view.findViewById(R.id.file_ico)).setImageDrawable(view.getResources().getDrawable(R.drawable.float_view_arrowl));
				nameView.setText(R.string.root_path);
				view.findViewById(R.id.file_description).setVisibility(View.GONE);
			}
			// Every bound row reserves at least two lines for the name.
			nameView.setMinLines(2);
			// The separate size view is always hidden, because the size is shown inside the
			// description instead.
			view.findViewById(R.id.file_filesize).setVisibility(View.GONE);
			view.setOnClickListener(new FileItemClickListener(this, position));
		}
		return view;
	}
}
