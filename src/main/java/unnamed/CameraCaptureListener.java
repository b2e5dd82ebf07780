/*
 * Starts the system camera when clicked, asking it to write the photo to a fixed camera.jpg under
 * the app's external files folder. The file and its parent folders are created before the intent
 * is sent, so the camera has an existing path to write to. The result returns to the activity with
 * request code 1. When external storage is not mounted, a cancelable dialog shows the
 * missing-storage message followed by the raw state string.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureListener implements View.OnClickListener
{
	public CameraCaptureListener(ActionView view)
	{
		this.view = view;
	}
	
	/**
	 * Called when a view has been clicked.
	 * 
	 * @param v
	 *            The view that was clicked.
	 */
	@Override
	public final void onClick(View v)
	{
		String sdState = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts; a read-only mount or any other state goes to the dialog
		// branch.
		if (sdState.equals(Environment.MEDIA_MOUNTED))
		{
			String filePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/"
					+ ActionView.getActivity(this.view).getPackageName()
					+ "/files/camera.jpg";
			File file = new File(filePath);
			try
			{
				// An existing file is reused as is, so every capture targets the same camera.jpg
				// path.
				if (!file.exists())
				{
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			}
			catch (IOException e)
			{
				// A creation failure is only logged, and the intent is still sent with the same
				// path.
				AppUtil.logError("AppDebug", "Could not create file.", e);
			}
			AppUtil.logDebug("AppDebug", filePath);
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			// The capture action reads the "output" extra as the location to save the full-size
			// image.
			intent.putExtra("output", uri);
			ActionView.getActivity(this.view).startActivityForResult(intent, 1);
		}
		else
		{
			new AlertDialog.Builder(ActionView.getActivity(this.view))
					.setMessage(
							ActionView.getActivity(this.view).getString(
									R.string.sdcard_missing)
									+ sdState).setCancelable(true).create()
					.show();
		}
	}
	
	private ActionView view;
}
