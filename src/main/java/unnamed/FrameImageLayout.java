/*
 * Inflates module_frame_image into this LinearLayout and exposes the FrameImageView from that
 * layout through the public imageView field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.FrameImageView;
import cn.ralrotra.client2605853.component.ModulePageLayout;

public final class FrameImageLayout extends LinearLayout{
		
	public FrameImageView imageView ;
	public FrameImageLayout(ModulePageLayout layout, Context context) {
		super(context);
		
		inflate(context, R.layout.module_frame_image, this);
		imageView = (FrameImageView) findViewById(R.id.ImageView1);
	}
}
