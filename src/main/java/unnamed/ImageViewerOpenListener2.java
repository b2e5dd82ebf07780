/*
 * Opens ImageViewDialogActivity when clicked, passing the bound form field's sourceId under the
 * "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.ImageViewDialogActivity;
import cn.ralrotra.client2605853.view.ActionView;

public final class ImageViewerOpenListener2 implements View.OnClickListener
{
	private ActionView view;
	
	/**
	 * The field is fixed at construction, so each listener instance always sends that one field's
	 * sourceId.
	 */
	private FormField field;
	
	public ImageViewerOpenListener2(ActionView view, FormField field)
	{
		this.view = view;
		this.field = field;
	}
	
	/**
	 * Called when a view has been clicked.
	 * 
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(ActionView.getActivity(this.view),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.field.sourceId);
		ActionView.getActivity(this.view).startActivity(intent);
	}
}
