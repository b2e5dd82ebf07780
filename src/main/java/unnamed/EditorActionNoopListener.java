package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2605853.view.ActionView;

public final class EditorActionNoopListener implements TextView.OnEditorActionListener
{
	public EditorActionNoopListener(ActionView view) {}
	
	/**
	 * Called when an action is being performed.
	 * 
	 * @param v The view that was clicked.
	 * @param actionId Identifier of the action.  This will be either the
	 * identifier you supplied, or {@link EditorInfo#IME_NULL
	 * EditorInfo.IME_NULL} if being called due to the enter key
	 * being pressed.
	 * @param event If triggered by an enter key, this is the event;
	 * otherwise, this is null.
	 * @return Return true if you have consumed the action, else false.
	 */
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs. The constructor argument is ignored.
		return false;
	}
}
