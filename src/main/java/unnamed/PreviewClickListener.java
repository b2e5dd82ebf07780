/*
 * Opens the message history preview for one message. It finds the message whose id matches the
 * clicked item, fills the preview image, text and time, and slides the panel in from above over
 * 500 ms. It also sets the close button to slide the panel back out.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.ralrotra.client2605853.view.WeShopMessageHistroyListView;

import java.util.Iterator;

/**
 * The panel is read by PreviewAnimationListener and HidePreviewClickListener through this field.
 */
final class PreviewClickListener
  implements View.OnClickListener
{
  final HistoryPreviewPanel panel;
  private MessageRef item;

  PreviewClickListener(HistoryPreviewPanel panel, MessageRef item)
  {
    this.panel = panel;
    this.item = item;
  }

  @Override
  public final void onClick(View v)
  {
    // If the history list holds no messages, the click does nothing.
    if (WeShopMessageHistroyListView.getMessages(this.panel.listView) == null)
      return;
    Iterator iterator = WeShopMessageHistroyListView.getMessages(this.panel.listView).iterator();
    while (iterator.hasNext())
    {
      HistoryMessage message = (HistoryMessage)iterator.next();
      // Messages are matched only by id. If none matches, the click does nothing.
      if (message.id != this.item.id)
        continue;
      // The image is a square three fifths of the screen width, in integer math. For a width of
      // 1080: 3 * 1080 = 3240, and 3240 / 5 = 648.
      int size = 3 * this.panel.activity.screenWidth / 5;
      WeShopMessageHistroyListView.getPreviewImage(this.panel.listView).getLayoutParams().width = size;
      WeShopMessageHistroyListView.getPreviewImage(this.panel.listView).getLayoutParams().height = size;
      // FIT_XY stretches the image to fill the square without keeping its aspect ratio.
      WeShopMessageHistroyListView.getPreviewImage(this.panel.listView).setScaleType(ImageView.ScaleType.FIT_XY);
      // The same size is passed in the URL and to the loader, with the activity's default image
      // shown until the image loads.
      this.panel.activity.imageLoader.loadImage(this.panel.activity, AppUtil.getImageUrl(this.panel.activity, message.imageUrl, size, size), WeShopMessageHistroyListView.getPreviewImage(this.panel.listView), this.panel.activity.defaultImage, size, size, null, 0);
      WeShopMessageHistroyListView.getPreviewTitle(this.panel.listView).setText(message.content);
      WeShopMessageHistroyListView.getPreviewTime(this.panel.listView).setText(message.time.format());
      // The panel is made visible before the animation starts, so it is drawn while it slides from
      // one screen height above down to its place.
      WeShopMessageHistroyListView.getPreviewPanel(this.panel.listView).setVisibility(View.VISIBLE);
      // slide the preview in from above
      TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, this.panel.activity.screenHeight * -1, 0.0F);
      animation.setAnimationListener(new PreviewAnimationListener(this));
      animation.setDuration(500L);
      WeShopMessageHistroyListView.getPreviewPanel(this.panel.listView).startAnimation(animation);
      // The close listener is set on every open and replaces the previous one.
      WeShopMessageHistroyListView.getCloseView(this.panel.listView).setOnClickListener(new HidePreviewClickListener(this));
      // Only the first matching message is shown.
      break;
    }
  }
}
