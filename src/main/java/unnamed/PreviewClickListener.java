package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.ralrotra.client2605853.view.WeShopMessageHistroyListView;

import java.util.Iterator;

/**
 * Opens the preview panel for the history message whose id matches the clicked item.
 */
final class PreviewClickListener
  implements View.OnClickListener
{
  final HistoryPreviewPanel panel;
  private MessageRef item;

  PreviewClickListener(HistoryPreviewPanel paramHistoryPreviewPanel, MessageRef paramMessageRef)
  {
    this.panel = paramHistoryPreviewPanel;
    this.item = paramMessageRef;
  }

  @Override
  public final void onClick(View paramView)
  {
    // No loaded messages means there is nothing to preview.
    if (WeShopMessageHistroyListView.getMessages(this.panel.listView) == null)
      return;
    Iterator localIterator = WeShopMessageHistroyListView.getMessages(this.panel.listView).iterator();
    while (localIterator.hasNext())
    {
      HistoryMessage localHistoryMessage = (HistoryMessage)localIterator.next();
      // Only the first message with a matching id is shown, because the loop breaks after it.
      if (localHistoryMessage.id != this.item.id)
        continue;
      // The preview is a square 3/5 of the screen width, for example 1080 gives 648. Multiplying
      // before dividing keeps integer division from rounding the factor to 0.
      int i = 3 * this.panel.activity.screenWidth / 5;
      WeShopMessageHistroyListView.getPreviewImage(this.panel.listView).getLayoutParams().width = i;
      WeShopMessageHistroyListView.getPreviewImage(this.panel.listView).getLayoutParams().height = i;
      WeShopMessageHistroyListView.getPreviewImage(this.panel.listView).setScaleType(ImageView.ScaleType.FIT_XY);
      this.panel.activity.imageLoader.loadImage(this.panel.activity, AppUtil.getImageUrl(this.panel.activity, localHistoryMessage.imageUrl, i, i), WeShopMessageHistroyListView.getPreviewImage(this.panel.listView), this.panel.activity.defaultImage, i, i, null, 0);
      WeShopMessageHistroyListView.getPreviewTitle(this.panel.listView).setText(localHistoryMessage.content);
      WeShopMessageHistroyListView.getPreviewTime(this.panel.listView).setText(localHistoryMessage.time.format());
      WeShopMessageHistroyListView.getPreviewPanel(this.panel.listView).setVisibility(0);
      // slide the preview in from above
      TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, this.panel.activity.screenHeight * -1, 0.0F);
      localTranslateAnimation.setAnimationListener(new PreviewAnimationListener(this));
      localTranslateAnimation.setDuration(500L);
      WeShopMessageHistroyListView.getPreviewPanel(this.panel.listView).startAnimation(localTranslateAnimation);
      // The close handler is attached again on every open.
      WeShopMessageHistroyListView.getCloseView(this.panel.listView).setOnClickListener(new HidePreviewClickListener(this));
      break;
    }
  }
}
