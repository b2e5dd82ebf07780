/*
 * Builds the album screen in its constructor. The title, gallery, items and adapter are stored
 * into the activity through its static setters, whose return values are the views laid out here.
 * Selecting a picture rewrites the title as its one-based position over the count.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.AlbumActivity;

/** The album: the number of the picture shown over a gallery of the piclist extra's addresses. */
public final class AlbumView extends LinearLayout implements AdapterView.OnItemSelectedListener {
	private AlbumActivity activity;

	public AlbumView(AlbumActivity activity,AlbumActivity context){
		super(context);
		this.activity=activity;
		setOrientation(VERTICAL);
		// The piclist extra must be present, because the adapter built below and the title text
		// both read its length.
		AlbumActivity.setItems(activity,activity.getIntent().getStringArrayExtra("piclist"));
		TextView title=AlbumActivity.setTitleView(activity,new TextView(context));
		title.setPadding(8,8,8,8);
		addView(title,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		// The gallery fills the rest of the height under the wrapped title.
		Gallery gallery=AlbumActivity.setGallery(activity,new Gallery(context));
		gallery.setAdapter(AlbumActivity.setAdapter(activity,new AlbumAdapter(activity,AlbumActivity.getItems(activity))));
		gallery.setOnItemSelectedListener(this);
		addView(gallery,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	}

	public void onItemSelected(AdapterView parent,View view,int position,long id){
		// Example: selecting the third of 5 pictures gives position 2 and the title "3 / 5".
		AlbumActivity.getTitleView(activity).setText((position+1)+" / "+AlbumActivity.getItems(activity).length);
	}

	public void onNothingSelected(AdapterView parent){
	}
}
