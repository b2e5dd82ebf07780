/*
 * Dialog button handler that opens ImageViewerActivity for the stored source, passed as the
 * "SourceID" extra. It starts the activity whichever button was pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2605853.ImageViewerActivity;

// 打开图片阅览
final class ImageViewerOpenListener implements DialogInterface.OnClickListener {
	private Activity activity;
	private String source;

	ImageViewerOpenListener(Activity activity, String source) {
		this.activity = activity;
		this.source = source;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", this.source);
		this.activity.startActivity(intent);
	}
}
