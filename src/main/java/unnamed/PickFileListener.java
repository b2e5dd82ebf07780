package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.FileListActivity;
import cn.ralrotra.client2605853.view.ActionView;

public final class PickFileListener implements View.OnClickListener
{
	public PickFileListener(ActionView view)
	{
		this.view = view;
	}
	
	/**
	 * Called when a view has been clicked.
	 * 
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(View v)
	{
		// The picked file comes back to the view's activity as a result with request code 3. That
		// handler must use the same code.
		Intent intent = new Intent(v.getContext(),
				FileListActivity.class);
		// The picker receives a boolean flag under the key "isExtends".
		intent.putExtra("isExtends", true);
		ActionView.getActivity(this.view).startActivityForResult(intent, 3);
	}
	
	private ActionView view;
}
