package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.ActionView;

public final class ClearImageListener implements View.OnClickListener
{
	public ClearImageListener(ActionView view)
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
		// Clearing the URI drops the selected file. The views then switch back to the add state.
		ActionView.setFileUri(this.view, null);
		ActionView.getFileAddView(this.view).setVisibility(View.VISIBLE);
		ActionView.getFileSelectedView(this.view).setVisibility(View.GONE);
	}
	
	private ActionView view;
}
