/*
 * Compound view for a photo field: it inflates the image_picker layout into itself and exposes the
 * two panels, the photo image view and the change button as public fields. Other listeners use
 * these fields directly; ClearPhotoListener, for example, empties the image and hides the button.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.ActionView;

@SuppressWarnings({ "UnusedDeclaration", "unchecked" })
public final class ImagePickerView extends LinearLayout {
	public Button button;
	public ImageView imageView;
	public RelativeLayout leftPanel;
	public RelativeLayout rightPanel;

	public ImagePickerView(ActionView view, Context context) {
		super(context);
		inflate(context, R.layout.image_picker, this);
		this.leftPanel = ((RelativeLayout) findViewById(R.id.image_left_panel));
		this.rightPanel = ((RelativeLayout) findViewById(R.id.image_right_panel));
		this.imageView = ((ImageView) findViewById(R.id.adding_photo));
		this.button = ((Button) findViewById(R.id.change_photo));
	}
}
