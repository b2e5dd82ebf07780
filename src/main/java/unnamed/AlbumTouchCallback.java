/*
 * Called with each touch of the album screen. It stores in the activity where the touch went down,
 * and on every event it recomputes whether the content layout may handle the touch.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2605853.AlbumActivity;

/**
 * Leaves the album's swipes to its gallery: the screen's layout takes a touch only when it is a
 * swipe to the right on the first picture.
 */
public final class AlbumTouchCallback implements TouchCallback {
	private AlbumActivity activity;

	public AlbumTouchCallback(AlbumActivity activity){
		this.activity=activity;
	}

	public void updateTouchable(MotionEvent event){
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			AlbumActivity.setStartX(activity,event.getX());
			AlbumActivity.setStartY(activity,event.getY());
		}
		// Example: a touch down at 100,50 that moves to 160,70 gives dx 60, which beats the
		// vertical 20. On picture 0 the layout takes the touch; a leftward or mostly vertical
		// move, or any move on a later picture, leaves it to the gallery.
		float dx=event.getX()-AlbumActivity.getStartX(activity);
		activity.contentLayout.setTouchable(AlbumActivity.getGallery(activity).getSelectedItemPosition()==0
				&&dx>Math.abs(event.getY()-AlbumActivity.getStartY(activity)));
	}
}
