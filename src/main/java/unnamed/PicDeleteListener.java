/*
 * Removes the adapter item at the position captured when this listener was made, then redraws the
 * list. Because that position is fixed at creation, the listener has to be rebuilt whenever rows
 * shift.
 */
package unnamed;

import android.view.View;

/** Takes a photo whose upload failed out of the evaluation. */
final class PicDeleteListener implements View.OnClickListener {
	private PicAdapter adapter;
	private int position;

	PicDeleteListener(PicAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public final void onClick(View v){
		adapter.getItems().remove(position);
		adapter.notifyDataSetChanged();
	}
}
