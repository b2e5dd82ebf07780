/*
 * A clickable text span that opens its ActionItem through AlertHelper.openAction, using the page
 * view's activity.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

public final class LinkSpan extends ClickableSpan
{
	private ActionItem actionItem;
	private WeiboDetailPageView view;

	public LinkSpan(WeiboDetailPageView view, ActionItem actionItem)
	{
		this.view = view;
		this.actionItem = actionItem;
	}

	public final void onClick(View widget)
	{
		AlertHelper.openAction(WeiboDetailPageView.getActivity(this.view), this.actionItem,
				null);
	}

	public final void updateDrawState(TextPaint ds)
	{
		// The superclass sets the link color and underline; the two lines after it override both,
		// giving un-underlined text in a fully opaque color.
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
		ds.setARGB(255, 61, 174, 254);
	}
}
