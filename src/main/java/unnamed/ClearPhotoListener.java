package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.ActionView;

public final class ClearPhotoListener implements View.OnClickListener
{
	public ClearPhotoListener(ActionView view)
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
		// The URI, the preview bitmap and the change button are cleared together.
		ActionView.setPhotoUri(this.view, null);
		ActionView.getImagePickerView(this.view).imageView.setImageBitmap(null);
		ActionView.getImagePickerView(this.view).button.setVisibility(View.GONE);
	}
	
	private ActionView view;
}
