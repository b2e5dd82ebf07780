/*
 * Shows an action's items in a list under a header view, with a loading footer below. Later pages
 * and reloads are loaded on a new thread through one shared load task. setData takes the first
 * page, points the activity's reset, complete and activity-result hooks at this list, and runs the
 * finish task inline. Later pages reach the rows by posting that task to uiHandler. The clear
 * flag, set by reload and dropped by nextPage, decides whether a page replaces or extends the
 * rows. The static accessors expose this state to the load, scroll and callback objects.
 */
package cn.ralrotra.client2605853.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler2;
import unnamed.AlertHelper;
import unnamed.AppUtil;
import unnamed.ContentItemAdapter;
import unnamed.ItemHeaderView;
import unnamed.ListInfo;
import unnamed.ListLoadFinishedTask;
import unnamed.ListLoadMoreListener2;
import unnamed.ListLoadTask;
import unnamed.ListRefreshCallback;
import unnamed.ListReloadCallback;
import unnamed.LoadResult;
import unnamed.ScrollListener;

/**
 * A plain list of an action's items under the list's header; scrolled to its end it loads the next
 * page, 50 rows a page, while a footer shows.
 */
public class CListView extends LinearLayout implements AbsListView.OnScrollListener {
	/**
	 * Created on the thread that builds the view, so tasks posted to it run there; public, and
	 * also returned by getHandler.
	 */
	public Handler uiHandler=new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListInfo listInfo;
	private ItemHeaderView headerView;
	private ListView listView;
	private TextView footerView;
	private ArrayList items=new ArrayList();
	private ArrayList altItems=new ArrayList();
	/**
	 * Not created in this class; it is set from outside through setItemAdapter.
	 */
	private ContentItemAdapter itemAdapter;
	private ListLoadTask loadTask=new ListLoadTask(this);
	private ScrollListener scrollListener=new ListLoadMoreListener2(this);
	/**
	 * 1-based; e.g. nextPage on page 3 returns 4 and leaves clear false.
	 */
	private int page=1;
	private int lastFirstVisible;
	private boolean loading;
	private boolean allLoaded;
	private boolean firstLoad=true;
	/** Set by a reload: the next page loaded replaces the rows. */
	private boolean clear;

	public static BaseActivity getActivity(CListView view){
		return view.activity;
	}
	public static ActionItem getActionItem(CListView view){
		return view.actionItem;
	}
	public static ListInfo getListInfo(CListView view){
		return view.listInfo;
	}
	public static ListInfo setListInfo(CListView view,ListInfo listInfo){
		view.listInfo=listInfo;
		return listInfo;
	}
	public static ListView getListView(CListView view){
		return view.listView;
	}
	public static View getFooterView(CListView view){
		return view.footerView;
	}
	public static Handler getHandler(CListView view){
		return view.uiHandler;
	}
	public static ArrayList getItems(CListView view){
		return view.items;
	}
	public static ArrayList getAltItems(CListView view){
		return view.altItems;
	}
	public static ContentItemAdapter getItemAdapter(CListView view){
		return view.itemAdapter;
	}
	public static ContentItemAdapter setItemAdapter(CListView view,ContentItemAdapter itemAdapter){
		view.itemAdapter=itemAdapter;
		return itemAdapter;
	}
	public static ListLoadTask getLoadTask(CListView view){
		return view.loadTask;
	}
	public static String getSource(CListView view){
		return view.actionItem.sourceId;
	}
	public static String getParams(CListView view){
		// Built from the action item at each call, so it follows any change to it.
		return AppUtil.getListParams(view.actionItem);
	}
	public static int getListStyle(CListView view){
		return view.actionItem.viewType;
	}
	public static int getPage(CListView view){
		return view.page;
	}
	public static int getPageCount(CListView view){
		// Read from whatever ListInfo setListInfo last stored; null before setData, which throws
		// here.
		return view.listInfo.pageCount;
	}
	public static int nextPage(CListView view){
		// The clear flag is dropped first, so the page fetched next is added to the rows rather
		// than replacing them.
		view.clear=false;
		return ++view.page;
	}
	public static int getLastFirstVisible(CListView view){
		return view.lastFirstVisible;
	}
	public static int setLastFirstVisible(CListView view,int lastFirstVisible){
		view.lastFirstVisible=lastFirstVisible;
		return lastFirstVisible;
	}
	public static boolean isLoading(CListView view){
		return view.loading;
	}
	public static boolean setLoading(CListView view,boolean loading){
		view.loading=loading;
		return loading;
	}
	public static boolean setAllLoaded(CListView view,boolean allLoaded){
		view.allLoaded=allLoaded;
		return allLoaded;
	}
	public static boolean setFirstLoad(CListView view,boolean firstLoad){
		view.firstLoad=firstLoad;
		return firstLoad;
	}
	public static boolean shouldClear(CListView view){
		return view.clear;
	}

	public CListView(Context context){
		super(context);
		setOrientation(VERTICAL);
		listView=new ListView(context);
		addView(listView,new LayoutParams(LayoutParams.MATCH_PARENT,0,1));
		footerView=new TextView(context);
		footerView.setText(R.string.loading);
		footerView.setVisibility(GONE);
		addView(footerView);
	}

	/** Shows the first page of the action's list, and has the activity's callbacks reach this list. */
	public void setData(BaseActivity activity,ActionItem actionItem,ListInfo listInfo){
		this.activity=activity;
		this.actionItem=actionItem;
		this.listInfo=listInfo;
		headerView=new ItemHeaderView(activity,activity);
		// Index 0 places the header above the list and footer built in the constructor.
		addView(headerView,0);
		activity.resetCallback=new ListRefreshCallback(this);
		activity.completeCallback=new ListReloadCallback(this);
		// The result handler is built with this list and the action item, and replaces any handler
		// the activity held.
		activity.resultListener=new ActivityResultHandler2(this,actionItem);
		// Runs at once on the calling thread with the first page already held in listInfo.
		new ListLoadFinishedTask(this).run();
		// Hooked up last, so scroll events reach the load-more listener only once the rows are
		// set.
		listView.setOnScrollListener(this);
	}

	public void setHeader(String header){
		headerView.titleView.setText(header);
		// An empty header hides the header view; a null header throws, since equals is called on
		// it.
		headerView.setVisibility(header.equals("")?GONE:VISIBLE);
	}
	public static String updateHeader(CListView view,String header){
		view.setHeader(header);
		return header;
	}

	public void showError(BaseActivity activity,LoadResult result){
		AlertHelper.showError(activity,result.message,result);
	}

	/** Loads the first page again in place of the rows. */
	public static void reload(CListView view,BaseActivity activity){
		// No progress dialog is shown here, unlike CListGridView.reload. page and clear are
		// written before Thread.start, so the load thread sees page 1 and the clear flag.
		view.page=1;
		view.clear=true;
		new Thread(view.loadTask).start();
	}

	/** Called once a page has loaded, from any thread: the rows take it on the UI thread. */
	public static void notifyLoaded(CListView view){
		// Posting makes the finish task run on uiHandler's thread whatever thread calls this.
		view.uiHandler.post(new ListLoadFinishedTask(view));
	}

	@Override
	public void onScroll(AbsListView list,int firstVisible,int visibleCount,int totalCount){
		// The AbsListView argument is dropped; the listener gets only the positions, e.g. first
		// 45, 5 visible, 50 in total.
		scrollListener.onScroll(firstVisible,visibleCount,totalCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView list,int state){
	}
}
