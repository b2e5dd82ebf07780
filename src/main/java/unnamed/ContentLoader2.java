/*
 * Builds an ActionView's loaded content into its container and then marks the view ready. Type 0
 * content becomes a form of fields plus a right-aligned row of action buttons, each wired to
 * ActionButtonClickListener with the form's fields. Any other type goes to renderContent. The code
 * touches views, so it must run on the thread that owns them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.ActionView;

/**
 * 采收器常规加载引擎2
 */
public final class ContentLoader2 implements Runnable {
	
	/**
	 * Package-visible so ActionButtonClickListener can reach the view through its parent.
	 */
	final ActionView actionView;

	/**
	 * 构造方法
	 * @param view 采收器
	 */
	public ContentLoader2(ActionView view) {
		actionView = view;
	}

	/**
	 * 开始执行
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public final void run() {
		if (ActionView.getContent(actionView).type == 0) {
			final int fieldCount = ActionView.getContent(actionView).fields.size();
			for (int pos = 0; pos < fieldCount; pos++) {
				try {
					// An exception from one field is swallowed so the remaining fields are still
					// added.
					ActionView.addField(actionView, ActionView.getContainer(actionView), ActionView.getContent(actionView).fields.get(pos), pos);
				} catch (Exception err) {}
			}
			ActionView.completeForm(actionView);
			LinearLayout nsBtnLayout = new LinearLayout(ActionView.getActivity(actionView));
			nsBtnLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			nsBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
			nsBtnLayout.setGravity(Gravity.RIGHT | Gravity.TOP);
			if (ActionView.getContent(actionView).actions != null && ActionView.getContent(actionView).actions.size() > 0) {
				for (int i = 0, it = ActionView.getContent(actionView).actions.size(); i < it; i++) {
					Button b = new Button(ActionView.getActivity(actionView));
					b.setBackgroundResource(R.drawable.widget_button);
					b.setTextColor(actionView.getResources().getColor(R.color.white));
					b.setText(((ActionItem) ActionView.getContent(actionView).actions.get(i)).title);
					b.setTextSize(20);
					b.setPadding(60, 15, 60, 15);
					b.setOnClickListener(new ActionButtonClickListener(this, (ActionItem) ActionView.getContent(actionView).actions.get(i), ActionView.getContent(actionView).fields));
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, 20, 8, 0);
					nsBtnLayout.addView(b, lp);
					// Removing and then re-adding the row on each pass leaves it attached once, at
					// the end of the container; with no actions it is never added.
					ActionView.getContainer(actionView).removeView(nsBtnLayout);
					ActionView.getContainer(actionView).addView(nsBtnLayout,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				}
			}
		} else {
			ActionView.renderContent(actionView, ActionView.getContainer(actionView), ActionView.getContent(actionView));
		}
		ActionView.getActivity(actionView).setTitleBar(ActionView.getContent(actionView).title, null);
		// Ready is set before the replay, so a result arriving from now on is handled directly by
		// ActivityResultHandler instead of being queued.
		ActionView.setReady(actionView, true);
		// 处理在加载完成前收到的活动返回结果
		if (ActionView.hasPendingResult(actionView)) {
			// Replays the result that ActivityResultHandler stored while the view was not ready.
			actionView.handleActivityResult(ActionView.getPendingRequestCode(actionView), ActionView.getPendingResultCode(actionView), ActionView.getPendingData(actionView));
			ActionView.setHasPendingResult(actionView, false);
		}
	}
	
}
