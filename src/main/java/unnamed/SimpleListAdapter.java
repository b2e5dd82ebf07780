/*
 * Adds nothing to SimpleAdapter: for each row, the map's values under the from keys fill the views
 * with the matching to ids.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** The rows of a list as maps of texts, such as the one row that tells a failed load. */
final class SimpleListAdapter extends SimpleAdapter {
	SimpleListAdapter(Context context,List<? extends Map<String,?>> rows,int layout,String[] from,int[] to){
		super(context,rows,layout,from,to);
	}
}
