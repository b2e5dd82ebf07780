/*
 * Dialog click handler that opens ImageViewerActivity for the source id captured at construction,
 * passed as the SourceID extra. The clicked button index is ignored, so every button behaves the
 * same.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2605853.ImageViewerActivity;

final class ImageViewerClickListener implements DialogInterface.OnClickListener
{
    private Context context;
    private String sourceId;
    
    ImageViewerClickListener (Context context, String sourceId)
    {
        this.context = context;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick (DialogInterface dialog, int which)
    {
        Intent intent = new Intent(this.context, ImageViewerActivity.class);
        intent.putExtra("SourceID", this.sourceId);
        this.context.startActivity(intent);
    }
}
