/*
 * AsyncTask that loads list info for an action and then either opens it in a new activity or
 * builds a list view in place. The constructor shows a loading dialog at once, and doInBackground
 * fetches page 1 with the query text. onPostExecute runs on the UI thread, where it checks the
 * result, shows an error or opens the list, and dismisses the dialog on every path. The loaded
 * info is kept in a field, and onPostExecute reads that field rather than its argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.LayoutRelative;
import cn.ralrotra.client2605853.view.CListFullView;
import cn.ralrotra.client2605853.view.CListGalleryView;
import cn.ralrotra.client2605853.view.CListGridImgTxtView;
import cn.ralrotra.client2605853.view.CListGridView;
import cn.ralrotra.client2605853.view.CListMapView;
import cn.ralrotra.client2605853.view.CListView;
import cn.ralrotra.client2605853.view.CShakeView;

// 异步打开新列表视图
public final class ListOpenTask extends AsyncTask {
	private ActionItem actionItem;
	private Context context;
	/**
	 * Used only on the in-place path, where each new view gets these params and is added to the
	 * container below.
	 */
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	private LayoutRelative container;
	private ListInfo listInfo;
	private InnerItem innerItem;
	/**
	 * Taken from the constructor's isPanel argument: 0 starts the activity, 1 starts it for a
	 * result, and a negative value builds a view inside the container.
	 */
	private int openMode;
	private String queryText;
	private Intent intent;

	@Override
	protected final Object doInBackground(Object[] params) {
		// Runs on a worker thread; the value it returns becomes the argument of onPostExecute.
		return loadData();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ListInfo listInfo = (ListInfo) result;

		// A null field means loadData caught an exception, so onPostExecute skips straight to
		// dismissing the dialog.
		if (this.listInfo != null) {
			// An empty result counts as an error too: with a successful status but zero
			// contentItems and zero altItems, the status message is shown instead of opening an
			// empty list.
			if (!this.listInfo.status.success
					|| (this.listInfo.contentItems.size() <= 0 && this.listInfo.altItems.size() <= 0)) {
				// 弹出出错对话框
				AlertHelper.showError((Activity) context, this.listInfo.status.message,
						this.listInfo.status);
			} else {
				if (openMode >= 0) {
					// 启动新Activity显示列表
					intent = new Intent(context, BaseActivity.class);
					// The whole list info and action item go into the extras, along with the
					// action's separate fields under their own keys and the inner item.
					intent.putExtra("ListInfo", this.listInfo);
					intent.putExtra("ActionItem", actionItem);
					// 追加Extra参数
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// When the action does not keep history, FLAG_ACTIVITY_NO_HISTORY keeps the
					// new activity off the back stack once the user leaves it.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (openMode == 0)
						context.startActivity(intent);
					else if (openMode == 1)
						((Activity) context).startActivityForResult(intent, 60234);
				} else
					switch (actionItem.viewType) {
						// Each case creates one view, gives it the shared layout params, passes it
						// the activity and data, and adds it to the container; unknown types fall
						// back to CListView.
						case 1:
							// 显示为网格视图
							CListGridView gridView = new CListGridView(context);
							gridView.setLayoutParams(layoutParams);
							gridView.setData((BaseActivity) context, actionItem, this.listInfo);
							this.container.addView(gridView);
							break;
						case 2:
							// 显示为画廊视图
							CListGalleryView galleryView = new CListGalleryView(context);
							galleryView.setLayoutParams(layoutParams);
							galleryView.setData((BaseActivity) context, actionItem, this.listInfo);
							this.container.addView(galleryView);
							break;
						case 3:
							// 显示为图文表格
							CListGridImgTxtView txtView = new CListGridImgTxtView(context);
							txtView.setLayoutParams(layoutParams);
							txtView.setData((BaseActivity) context, actionItem, this.listInfo);
							this.container.addView(txtView);
							break;
						case 4:
							// 显示为全景式列表
							CListFullView fullView = new CListFullView(context);
							fullView.setLayoutParams(layoutParams);
							fullView.setData((BaseActivity) context, actionItem, this.listInfo);
							this.container.addView(fullView);
							break;
						// Types 5 and 6 build the same CListView as the default branch.
						case 5:
							CListView listView = new CListView(context);
							listView.setLayoutParams(layoutParams);
							listView.setData((BaseActivity) context, actionItem, this.listInfo);
							this.container.addView(listView);
							break;
						case 6:
							CListView listView2 = new CListView(context);
							listView2.setLayoutParams(layoutParams);
							listView2.setData((BaseActivity) context, actionItem, this.listInfo);
							this.container.addView(listView2);
							break;
						case 10:
							// Type 10 shows a map only when the map_view string resource equals
							// "1"; otherwise it falls back to a plain CListView. The map view's
							// setData takes no action item.
							if (context.getString(R.string.map_view).equals("1")) {
								// 地图视图
								CListMapView mapView = new CListMapView(context);
								mapView.setLayoutParams(layoutParams);
								mapView.setData((BaseActivity) context, this.listInfo);
								container.addView(mapView);
							} else {
								CListView listView3 = new CListView(context);
								listView3.setLayoutParams(layoutParams);
								listView3.setData((BaseActivity) context, actionItem, this.listInfo);
								container.addView(listView3);
							}
							break;
						// All four shake types share one shake view, and its setData gets only the
						// action item, not the loaded list info; ShakeLoadTask fetches the view's
						// data through that action item.
						case 11:
						case 12:
						case 18:
						case 19:
							// 摇一摇功能列表视图
							CShakeView shakeView = new CShakeView(context);
							shakeView.setLayoutParams(layoutParams);
							shakeView.setData((BaseActivity) context, actionItem);
							this.container.addView(shakeView);
							break;
						default:
							CListView listView4 = new CListView(context);
							listView4.setLayoutParams(layoutParams);
							listView4.setData((BaseActivity) context, actionItem, this.listInfo);
							this.container.addView(listView4);
							break;
					}
			}
		}
		// Reached on every path, including a null result and the error branch.
		this.loadingDialog.dismiss();
		super.onPostExecute(listInfo);
	}

	/**
	 * Creates and shows the loading dialog at once, before execute is called, so it is visible for
	 * the whole load.
	 */
	public ListOpenTask(Context context, ActionItem actionItem, String text, int isPanel, InnerItem innerItem,
	                    LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = isPanel;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.queryText = text;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	private ListInfo loadData() {
		try {
			// Fetches page 1 with the query text and false as the last argument, and stores the
			// result in the field that onPostExecute reads.
			this.listInfo = AppUtil.loadListInfo(this.context, this.actionItem, queryText, 1, 0, false);
		} catch (Exception e) {
			// On exception the field stays null, so onPostExecute only dismisses the dialog.
			e.printStackTrace();
			this.loadingDialog.dismiss();
			AlertHelper.showError((Activity) this.context, e.getMessage(),
					null);
		}
		return this.listInfo;
	}
}
