/*
 * Runnable posted by the shake load task that copies the view's current content item into the
 * layout for its view type. After that it reveals the result layout and clears the loading flag.
 * Type 11 fills a header, 12 a user row with an optional theme image, 18 an action row, and 19 a
 * single theme image. Each of these cases sets a click listener that opens the item's first
 * action. The field is package-visible so that those listeners can reach the view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CShakeView;

public final class ShakeUiUpdater implements Runnable {
	final CShakeView view;

	public ShakeUiUpdater(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// 将数据更新到UI
		if (CShakeView.getContentItem(view) != null) {
			// If there is no content item, nothing is filled, shown or reset. Types other than 11,
			// 12, 18 and 19 fill nothing but still reveal the result layout below.
			switch (CShakeView.getViewType(view)) {
				// Type 11 loads the icon at the view's image size, sets the title, and sets the
				// tip after the shake_tip_prefix string; tapping the header opens the action.
				case 11:
					// Header模式
					// 获取图标
					CShakeView.getActivity(view).imageLoader
							.loadImage(CShakeView.getActivity(view), AppUtil.getImageUrl(
									CShakeView.getActivity(view),
									CShakeView.getContentItem(view).shakeInfo.header.iconUrl,
									CShakeView.getImageSize(view), CShakeView
											.getImageSize(view)),
									CShakeView.getHeaderIcon(view), CShakeView
									.getActivity(view).defaultImage, 0, 0, null, 0);
					// 设置标题
					CShakeView.getHeaderTitle(view).setText(CShakeView.getContentItem(view).shakeInfo.header.title);
					// 设置Tip
					CShakeView.getHeaderTip(view)
							.setText(CShakeView.getActivity(view).getString(R.string.shake_tip_prefix)
									+ CShakeView.getContentItem(view).shakeInfo.header.tip);

					// 设置动作
					CShakeView.getHeaderLayout(view).setOnClickListener(
							new ShakeTitleClickListener(this));
					break;
				// Type 12 requests the avatar at 32 dp converted to pixels for this screen, not at
				// the view's image size. It shows the user name followed by a colon, so "abc"
				// becomes "abc:".
				case 12:
					// 跟谁摇一摇
					int avatarSize = BitmapUtil.dipToPx(CShakeView.getActivity(view),
							32.0f);

					// 获取头像
					CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), AppUtil
							.getImageUrl(CShakeView.getActivity(view),
									CShakeView.getContentItem(view).shakeInfo.user.avatarUrl,
									avatarSize, avatarSize),
									CShakeView.getAvatarView(view), CShakeView.getActivity(view).defaultAvatar,
									0, 0, null, 0);
					// 设置用户名
					CShakeView.getUserNameView(view).setText(
							CShakeView.getContentItem(view).shakeInfo.user.name + ":");
					// 设置Tip
					CShakeView.getUserTipView(view)
							.setText(CShakeView.getContentItem(view).shakeInfo.user.tip);
					// 设置主题
					if (!CShakeView.getContentItem(view).shakeInfo.user.imageUrl.equals("")) {
						// 获取主题图片
						CShakeView.getThemeImageView(view)
								.setVisibility(View.VISIBLE);
						// The theme image loads only when imageUrl is not the empty string; an
						// empty URL sets the view to GONE, so it takes no space in the row.
						CShakeView
								.getActivity(view).imageLoader
								.loadImage(CShakeView.getActivity(view), AppUtil
										.getImageUrl(CShakeView.getActivity(view),
												CShakeView.getContentItem(view).shakeInfo.user.imageUrl,
												CShakeView.getImageSize(view),
												CShakeView.getImageSize(view)),
										CShakeView.getThemeImageView(view), CShakeView.getActivity(view).defaultImage,
										0, 0, null, 0);
					} else
						CShakeView.getThemeImageView(view).setVisibility(
								View.GONE);
					// 设置动作
					CShakeView.getUserLayout(view).setOnClickListener(
							new ShakeImageClickListener(this));
					break;
				// Type 18 picks the state icon from the done flag, shake_state_done when it is
				// true and shake_state_todo otherwise, then fills the action text and time.
				case 18:
					// 获取图标
					CShakeView
							.getActivity(view).imageLoader
							.loadImage(CShakeView.getActivity(view),
									AppUtil.getImageUrl(
											CShakeView.getActivity(view),
											CShakeView.getContentItem(view).shakeInfo.actionRow.iconUrl,
											CShakeView.getImageSize(view), CShakeView
													.getImageSize(view)),
											CShakeView.getActionIconView(view), CShakeView
											.getActivity(view).defaultImage, 0, 0, null, 0);

					// 设置标题
					CShakeView.getActionTitleView(view).setText(
							CShakeView.getContentItem(view).shakeInfo.actionRow.title);
					// 执行状态
					if (CShakeView.getContentItem(view).shakeInfo.actionRow.done)
						CShakeView.getActionStateView(view).setImageResource(
								R.drawable.shake_state_done);
					else
						CShakeView.getActionStateView(view).setImageResource(
								R.drawable.shake_state_todo);
					// 执行动作
					CShakeView.getActionTextView(view).setText(
							CShakeView.getContentItem(view).shakeInfo.actionRow.action);
					// 执行时间
					CShakeView.getActionTimeView(view).setText(
							CShakeView.getContentItem(view).shakeInfo.actionRow.time);

					// 设置动作
					CShakeView.getActionLayout(view).setOnClickListener(
							new ShakeRowClickListener(this));
					break;
				// Type 19 reuses shakeInfo.user.imageUrl and loads it at the view's image size
				// into the theme view, not into the theme image view that type 12 uses.
				case 19:
					// 获取行动主题图像
					CShakeView
							.getActivity(view).imageLoader
							.loadImage(CShakeView.getActivity(view),
									AppUtil.getImageUrl(
											CShakeView.getActivity(view),
											CShakeView.getContentItem(view).shakeInfo.user.imageUrl,
											CShakeView.getImageSize(view), CShakeView
													.getImageSize(view)),
											CShakeView.getThemeView(view), CShakeView
											.getActivity(view).defaultImage, 0, 0, null, 0);
					// 设置动作
					CShakeView.getThemeLayout(view).setOnClickListener(
							new ShakeActionClickListener(this));
					break;
				default:
					break;
			}
			// Runs for every type once a content item exists, so the result layout appears even
			// when the switch filled nothing.
			CShakeView.getResultLayout(view).setVisibility(View.VISIBLE);
			// Loading is cleared here rather than in the load task, so the flag stays set until
			// the UI has been filled.
			CShakeView.setLoading(view, false);
		}
	}
}
