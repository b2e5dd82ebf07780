package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.CShakeView;

/**
 * Fills the result area for the loaded item according to the view type, then makes it visible.
 */
public final class ShakeUiUpdater implements Runnable {
	final CShakeView v;

	public ShakeUiUpdater(CShakeView v) {
		this.v = v;
	}

	@Override
	public final void run() {
		// 将数据更新到UI
		if (CShakeView.getContentItem(v) != null) {
			// With a null content item, the result stays hidden and the loading flag stays set.
			switch (CShakeView.getViewType(v)) {
				// Type 11 shows a header with icon, title and tip, and the tip gets a string
				// resource as prefix. Each type binds a click on its own layout.
				case 11:
					// Header模式
					// 获取图标
					CShakeView.getActivity(v).imageLoader
							.loadImage(CShakeView.getActivity(v), AppUtil.getImageUrl(
									CShakeView.getActivity(v),
									CShakeView.getContentItem(v).shakeInfo.header.iconUrl,
									CShakeView.getImageSize(v), CShakeView
											.getImageSize(v)),
									CShakeView.getHeaderIcon(v), CShakeView
									.getActivity(v).defaultImage, 0, 0, null, 0);
					// 设置标题
					CShakeView.getHeaderTitle(v).setText(CShakeView.getContentItem(v).shakeInfo.header.title);
					// 设置Tip
					CShakeView.getHeaderTip(v)
							.setText(CShakeView.getActivity(v).getString(2131165211)
									+ CShakeView.getContentItem(v).shakeInfo.header.tip);

					// 设置动作
					CShakeView.getHeaderLayout(v).setOnClickListener(
							new ShakeTitleClickListener(this));
					break;
				// Type 12 shows a user row, with the avatar requested as a square of dipToPx(32)
				// pixels.
				case 12:
					// 跟谁摇一摇
					int avatarSize = BitmapUtil.dipToPx(CShakeView.getActivity(v),
							32.0f);

					// 获取头像
					CShakeView.getActivity(v).imageLoader.loadImage(CShakeView.getActivity(v), AppUtil
							.getImageUrl(CShakeView.getActivity(v),
									CShakeView.getContentItem(v).shakeInfo.user.avatarUrl,
									avatarSize, avatarSize),
									CShakeView.getAvatarView(v), CShakeView.getActivity(v).defaultAvatar,
									0, 0, null, 0);
					// 设置用户名
					CShakeView.getUserNameView(v).setText(
							CShakeView.getContentItem(v).shakeInfo.user.name + ":");
					// 设置Tip
					CShakeView.getUserTipView(v)
							.setText(CShakeView.getContentItem(v).shakeInfo.user.tip);
					// 设置主题
					if (!CShakeView.getContentItem(v).shakeInfo.user.imageUrl.equals("")) {
						// 获取主题图片
						CShakeView.getThemeImageView(v)
								.setVisibility(View.VISIBLE);
						// Shown and loaded only for a non-empty image URL; an empty URL hides the
						// theme image.
						CShakeView
								.getActivity(v).imageLoader
								.loadImage(CShakeView.getActivity(v), AppUtil
										.getImageUrl(CShakeView.getActivity(v),
												CShakeView.getContentItem(v).shakeInfo.user.imageUrl,
												CShakeView.getImageSize(v),
												CShakeView.getImageSize(v)),
										CShakeView.getThemeImageView(v), CShakeView.getActivity(v).defaultImage,
										0, 0, null, 0);
					} else
						CShakeView.getThemeImageView(v).setVisibility(
								View.GONE);
					// 设置动作
					CShakeView.getUserLayout(v).setOnClickListener(
							new ShakeImageClickListener(this));
					break;
				// Type 18 shows an action row, and its state icon depends on whether the action is
				// done.
				case 18:
					// 获取图标
					CShakeView
							.getActivity(v).imageLoader
							.loadImage(CShakeView.getActivity(v),
									AppUtil.getImageUrl(
											CShakeView.getActivity(v),
											CShakeView.getContentItem(v).shakeInfo.actionRow.iconUrl,
											CShakeView.getImageSize(v), CShakeView
													.getImageSize(v)),
											CShakeView.getActionIconView(v), CShakeView
											.getActivity(v).defaultImage, 0, 0, null, 0);

					// 设置标题
					CShakeView.getActionTitleView(v).setText(
							CShakeView.getContentItem(v).shakeInfo.actionRow.title);
					// 执行状态
					if (CShakeView.getContentItem(v).shakeInfo.actionRow.done)
						CShakeView.getActionStateView(v).setImageResource(
								2130837847);
					else
						CShakeView.getActionStateView(v).setImageResource(
								2130837846);
					// 执行动作
					CShakeView.getActionTextView(v).setText(
							CShakeView.getContentItem(v).shakeInfo.actionRow.action);
					// 执行时间
					CShakeView.getActionTimeView(v).setText(
							CShakeView.getContentItem(v).shakeInfo.actionRow.time);

					// 设置动作
					CShakeView.getActionLayout(v).setOnClickListener(
							new ShakeRowClickListener(this));
					break;
				// Type 19 shows only the user's theme image, at the view's image size.
				case 19:
					// 获取行动主题图像
					CShakeView
							.getActivity(v).imageLoader
							.loadImage(CShakeView.getActivity(v),
									AppUtil.getImageUrl(
											CShakeView.getActivity(v),
											CShakeView.getContentItem(v).shakeInfo.user.imageUrl,
											CShakeView.getImageSize(v), CShakeView
													.getImageSize(v)),
											CShakeView.getThemeView(v), CShakeView
											.getActivity(v).defaultImage, 0, 0, null, 0);
					// 设置动作
					CShakeView.getThemeLayout(v).setOnClickListener(
							new ShakeActionClickListener(this));
					break;
				// Other types fill nothing, but the result area is still made visible.
				default:
					break;
			}
			// Every non-null item ends with the result shown and the loading flag cleared.
			CShakeView.getResultLayout(v).setVisibility(View.VISIBLE);
			CShakeView.setLoading(v, false);
		}
	}
}
