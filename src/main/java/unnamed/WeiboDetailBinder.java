/*
 * Fills the weibo detail page from a loaded WeiboDetail. It sets the post header, then either the
 * post's picture or the retweeted post, then the forward and comment counts and the list for the
 * selected tab. It reads and writes the page's views through WeiboDetailPageView's static
 * accessors. It also hands itself to the click listeners it creates, which read its pageView,
 * detail and activity fields. A null detail leaves the page untouched.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeiboDetailPageView;

public final class WeiboDetailBinder implements Runnable {
	/**
	 * These fields are package-visible so that the listeners created in run can reach the page,
	 * the data and the activity.
	 */
	final WeiboDetailPageView pageView;
	final WeiboDetail detail;
	final BaseActivity activity;

	/**
	 * Constructs a WeiboDetailBinder with a specified WeiboDetail
	 * @param detail the detail for which the view will be updated
	 */
	public WeiboDetailBinder(WeiboDetailPageView pageView, WeiboDetail detail, BaseActivity activity) {
		this.pageView = pageView;
		this.detail = detail;
		this.activity = activity;
	}

	@Override
	public final void run() {

		if (detail != null) { //Make sure detail is not null
			if (detail.item != null) {
				WeiboItem item = detail.item;
				if (item.user != null){
					//Weibo header
					if (!item.user.avatarUrl.equals("")){
						// The avatar is loaded and made clickable only when its URL is non-empty.
						// The same dipToPx(48) value is passed as both width and height, so a
						// square avatar image is requested.
						int avatarSize = BitmapUtil.dipToPx(activity, 48.0F);
						WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity,
						    AppUtil.getImageUrl(activity, item.user.avatarUrl, avatarSize, avatarSize),
						    WeiboDetailPageView.getAvatarView(pageView), WeiboDetailPageView.getActivity(pageView).defaultImage,
						    0, 0, null, 0);
						WeiboDetailPageView.getAvatarView(pageView).setOnClickListener(new NameClickListener(this, item));
					}
					if (!item.user.name.equals("")){
						WeiboDetailPageView.getNameView(pageView).setText(item.user.name);
						WeiboDetailPageView.getNameView(pageView).setOnClickListener(new NameClickListener(this, item));
					}
					// Contents are rendered only when the user is present, because this check sits
					// inside the user block.
					if (item.contents != null && item.contents.size() != 0){
						WeiboDetailPageView.fillContent(pageView, item.contents, WeiboDetailPageView.getContentLayout(pageView));
					}
				}
				// Picture and retweet never show together: a non-empty picture shows the picture
				// and hides the retweet block even if the post has a retweet.
				if (item.picture != null && !item.picture.url.equals("")){
					WeiboDetailPageView.getPictureView(pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(View.GONE);
					int pictureSize = BitmapUtil.dipToPx(activity, 150.0F);
					WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity,
							AppUtil.getImageUrl(activity, item.picture.url, pictureSize, pictureSize),
							WeiboDetailPageView.getPictureView(pageView), WeiboDetailPageView.getActivity(pageView).defaultImage,
							0, 0, null, 0);
					WeiboDetailPageView.getPictureView(pageView).setOnClickListener(new ImageClickListener(this, item));
				} else {
					// Without a picture, the retweet block is shown only when there is a retweet;
					// otherwise both areas are hidden.
					if (item.retweet == null) {
						WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(View.GONE);
						WeiboDetailPageView.getPictureView(pageView).setVisibility(View.GONE);
					} else {
						WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(View.VISIBLE);
						WeiboDetailPageView.getPictureView(pageView).setVisibility(View.GONE);
						if (item.retweet != null){
							WeiboItem sub = item.retweet;
							// The retweet's name, contents and picture are each set to GONE when
							// absent rather than left in their earlier state.
							if (!sub.user.name.equals("")){
								WeiboDetailPageView.getRetweetNameView(pageView).setVisibility(View.VISIBLE);
								WeiboDetailPageView.getRetweetNameView(pageView).setText(sub.user.name);
								WeiboDetailPageView.getRetweetNameView(pageView).setOnClickListener(new NameClickListener(this, sub));
							}
							else
								WeiboDetailPageView.getRetweetNameView(pageView).setVisibility(View.GONE);
							if (sub.contents != null && sub.contents.size() != 0){
								WeiboDetailPageView.getRetweetContentLayout(pageView).setVisibility(View.VISIBLE);
								WeiboDetailPageView.fillContent(pageView, sub.contents, WeiboDetailPageView.getRetweetContentLayout(pageView));
							}
							else
								WeiboDetailPageView.getRetweetContentLayout(pageView).setVisibility(View.GONE);
							if (sub.picture != null && !sub.picture.url.equals("")){
								WeiboDetailPageView.getRetweetPictureView(pageView).setVisibility(View.VISIBLE);
								int retweetPictureSize = BitmapUtil.dipToPx(activity, 150.0F);
								WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity,
										AppUtil.getImageUrl(activity, sub.picture.url, retweetPictureSize, retweetPictureSize),
										WeiboDetailPageView.getRetweetPictureView(pageView),
										WeiboDetailPageView.getActivity(pageView).defaultImage, 0, 0, null, 0);
								// The retweet picture uses ImageViewClickListener2 with the
								// retweeted item, while the main picture uses ImageClickListener.
								WeiboDetailPageView.getRetweetPictureView(pageView).setOnClickListener(new ImageViewClickListener2(this, sub));
							} else {
								WeiboDetailPageView.getRetweetPictureView(pageView).setVisibility(View.GONE);
							}
							// Retweet counts are the label followed directly by the number, while
							// the main buttons below add a colon. A count of 7 gives label+"7"
							// here and label+":7" there.
							WeiboDetailPageView.getRetweetCommentCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).
									getString(R.string.PostTime) + sub.commentCount);
							WeiboDetailPageView.getRetweetForwardCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).
									getString(R.string.WeShop_Share) + sub.forwardCount);
						}
					}
				}
				// Post info is set only when non-empty, so an empty value keeps whatever text the
				// view already had.
				if (!item.postInfo.equals(""))
					WeiboDetailPageView.getPostInfoView(pageView).setText(item.postInfo);
				WeiboDetailPageView.getForwardButton(pageView).setText(WeiboDetailPageView.getActivity(pageView).
						getString(R.string.WeShop_Share) + ":" + item.forwardCount);
				WeiboDetailPageView.getForwardButton(pageView).setOnClickListener(new ShowTabOneClickListener(this));
				WeiboDetailPageView.getCommentButton(pageView).setTextColor(pageView.getResources().getColor(R.color.GhostWhite));
				WeiboDetailPageView.getCommentButton(pageView).setText(WeiboDetailPageView.getActivity(pageView).
						getString(R.string.PostTime) + ":" + item.commentCount);
				WeiboDetailPageView.getCommentButton(pageView).setOnClickListener(new ShowTabTwoClickListener(this));
			}

			// Only the current tab's list is built: tab 1 uses the forwards, tab 2 the comments,
			// and any other value leaves the list alone. A null or empty list also leaves the
			// adapter unchanged.
			switch (WeiboDetailPageView.getCurrentTab(pageView)){
			case 1:
				if(detail.forwards != null && detail.forwards.items.size() > 0){
					WeiboDetailPageView.setForwardAdapter(pageView, new WeiboDetailAdapter(pageView, activity, detail.forwards.items));
					// When a further page exists, a TitleItem row is appended after the items.
					// Only the comments branch also stores the next-page value on the page.
					if (detail.forwards.nextPage != null)
						WeiboDetailPageView.getForwardAdapter(pageView).items.add(new TitleItem(WeiboDetailPageView.getActivity(pageView)
								.getString(R.string.ApplePleaseHelpForward)));
					//Add adapter
					WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getForwardAdapter(pageView));
					// The list height is recomputed after the adapter is set, because it is
					// derived from the list's children.
					pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
				}
				break;
			case 2:
				if (detail.comments != null && detail.comments.items.size() > 0){
					WeiboDetailPageView.setCommentAdapter(pageView, new WeiboDetailAdapter(pageView, activity, detail.comments.items));
					if (detail.comments.nextPage != null){
						WeiboDetailPageView.getCommentAdapter(pageView).items.add(new TitleItem(WeiboDetailPageView.getActivity(pageView)
								.getString(R.string.ApplePleaseHelpForward)));
						WeiboDetailPageView.setCommentNextPage(pageView, detail.comments.nextPage);
					}
					//Add adapter
					WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(pageView));
					pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
				}
				break;
			default:
				break;
			}

			// The forward and comment action views get listeners only when the detail carries
			// those actions; the share view always gets one.
			if (detail.forwardAction != null)
				WeiboDetailPageView.getForwardActionView(pageView).setOnClickListener(new ForwardActionClickListener(this));
			if (detail.commentAction != null)
				WeiboDetailPageView.getCommentActionView(pageView).setOnClickListener(new CommentActionClickListener(this));
			//Share
			WeiboDetailPageView.getShareView(pageView).setOnClickListener(new ShareClickListener2(this));
		}
	}
}
