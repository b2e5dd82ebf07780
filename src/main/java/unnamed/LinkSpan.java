package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

/**
 * Clickable span that passes its action item to the shared action handler.
 */
public final class LinkSpan extends ClickableSpan
{
	private ActionItem actionItem;
	private WeiboDetailPageView view;

	public LinkSpan(WeiboDetailPageView paramWeiboDetailPageView, ActionItem paramActionItem)
	{
		this.view = paramWeiboDetailPageView;
		this.actionItem = paramActionItem;
	}

	public final void onClick(View paramView)
	{
		AlertHelper.openAction(WeiboDetailPageView.getActivity(this.view), this.actionItem,
				null);
	}

	/**
	 * Removes the default underline and draws the link in opaque light blue (alpha 255).
	 */
	public final void updateDrawState(TextPaint paramTextPaint)
	{
		super.updateDrawState(paramTextPaint);
		paramTextPaint.setUnderlineText(false);
		paramTextPaint.setARGB(255, 61, 174, 254);
	}
}
