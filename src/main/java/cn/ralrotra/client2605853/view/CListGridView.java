/*
 * Shows an action's items as a three-column grid under a header view, and loads further pages on a
 * new thread through one shared load task. setData takes the first page, adds the header, points
 * the activity's reset and complete callbacks at this grid, and runs the finish task inline. Later
 * pages reach the grid by posting that task to the handler. reload and nextPage set the clear
 * flag, which decides whether a page replaces or extends the cells. doListInfoFailed ends a failed
 * load with a choice dialog. The select, touch and scroll listeners get this view and use the
 * static accessors for paging state.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import unnamed.ActionItem;
import unnamed.AlertHelper;
import unnamed.GridItemClickListener2;
import unnamed.GridItemSelectListener;
import unnamed.GridLoadFinishedTask;
import unnamed.GridLoadTask;
import unnamed.GridRefreshCallback;
import unnamed.GridReloadCallback;
import unnamed.GridScrollListener;
import unnamed.GridTouchListener;
import unnamed.ItemHeaderView;
import unnamed.ListInfo;
import unnamed.LoadingDialog;
import unnamed.LoadResult;

/**
 * A grid of an action's items, three square images a row, under the list's header: scrolled to
 * its end it loads the next page behind a progress dialog. A failed page offers the status's
 * actions and a retry.
 */
public class CListGridView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListInfo listInfo;
	private ItemHeaderView headerView;
	private GridView gridView;
	private ProgressDialog progressDialog;
	/**
	 * Created on the thread that builds the grid, so tasks posted to it run there.
	 */
	private Handler handler=new Handler();
	private ArrayList contentList=new ArrayList();
	private ArrayList altItems=new ArrayList();
	private GridLoadTask loadTask=new GridLoadTask(this);
	/**
	 * 1-based; nextPage increments it and reload sets it back to 1.
	 */
	private int dataPage=1;
	private int imageWidth;
	private int lastFirstVisible;
	private boolean loading;
	private boolean allLoaded;
	private boolean refreshing;
	private boolean fromCache;
	/** Set by a reload: the next page loaded replaces the cells. */
	private boolean clear;

	public static BaseActivity getActivity(CListGridView view){
		return view.activity;
	}
	public static ActionItem getActionItem(CListGridView view){
		return view.actionItem;
	}
	public static ListInfo getListInfo(CListGridView view){
		return view.listInfo;
	}
	public static ListInfo setListInfo(CListGridView view,ListInfo listInfo){
		view.listInfo=listInfo;
		return listInfo;
	}
	public static GridView getGridView(CListGridView view){
		return view.gridView;
	}
	public static ProgressDialog getProgressDialog(CListGridView view){
		return view.progressDialog;
	}
	public static Handler getHandler(CListGridView view){
		return view.handler;
	}
	public static ArrayList getContentList(CListGridView view){
		return view.contentList;
	}
	public static ArrayList getAltItems(CListGridView view){
		return view.altItems;
	}
	public static GridLoadTask getLoadTask(CListGridView view){
		return view.loadTask;
	}
	public static int getDataPage(CListGridView view){
		return view.dataPage;
	}
	public static int getPageCount(CListGridView view){
		// Read from whatever ListInfo setListInfo last stored; null before setData, which throws
		// here.
		return view.listInfo.pageCount;
	}
	public static int nextPage(CListGridView view){
		// The clear flag is dropped first, so the page fetched next is added to the cells: page 2
		// of 5 extends page 1.
		view.clear=false;
		return ++view.dataPage;
	}
	public static int getImageWidth(CListGridView view){
		return view.imageWidth;
	}
	public static int getLastFirstVisible(CListGridView view){
		return view.lastFirstVisible;
	}
	public static int setLastFirstVisible(CListGridView view,int lastFirstVisible){
		view.lastFirstVisible=lastFirstVisible;
		return lastFirstVisible;
	}
	public static boolean isLoading(CListGridView view){
		return view.loading;
	}
	public static boolean setLoading(CListGridView view,boolean loading){
		view.loading=loading;
		return loading;
	}
	public static boolean setAllLoaded(CListGridView view,boolean allLoaded){
		view.allLoaded=allLoaded;
		return allLoaded;
	}
	public static boolean setRefreshing(CListGridView view,boolean refreshing){
		view.refreshing=refreshing;
		return refreshing;
	}
	public static boolean isFromCache(CListGridView view){
		return view.fromCache;
	}
	public static boolean shouldClear(CListGridView view){
		return view.clear;
	}

	public CListGridView(Context context){
		super(context);
		setOrientation(VERTICAL);
		gridView=new GridView(context);
		gridView.setNumColumns(3);
		gridView.setOnItemSelectedListener(new GridItemSelectListener(this));
		gridView.setOnTouchListener(new GridTouchListener(this));
		addView(gridView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	}

	/** Shows the first page of the action's list, and has the activity's callbacks reach this grid. */
	public void setData(BaseActivity activity,ActionItem actionItem,ListInfo listInfo){
		this.activity=activity;
		this.actionItem=actionItem;
		this.listInfo=listInfo;
		// One third of the screen width per cell, e.g. 720 px gives 240 px cells.
		imageWidth=activity.screenWidth/3;
		progressDialog=LoadingDialog.create(activity);
		headerView=new ItemHeaderView(activity,activity);
		// Index 0 puts the header above the grid added in the constructor.
		addView(headerView,0);
		activity.resetCallback=new GridRefreshCallback(this);
		activity.completeCallback=new GridReloadCallback(this);
		// Runs at once on the calling thread with the first page already held in listInfo.
		new GridLoadFinishedTask(this).run();
		// Set after the first page is shown, so scroll events reach the listener only once the
		// grid has its data.
		gridView.setOnScrollListener(new GridScrollListener(this));
	}

	public void setHeader(String header){
		headerView.titleView.setText(header);
		// An empty header hides the header view; a null header throws, since equals is called on
		// it.
		headerView.setVisibility(header.equals("")?GONE:VISIBLE);
	}
	public static String updateHeader(CListGridView view,String header){
		view.setHeader(header);
		return header;
	}

	/** Loads the first page again in place of the cells. */
	public static void reload(CListGridView view){
		view.dataPage=1;
		// With clear set, the page fetched next replaces the cells; both fields are written before
		// Thread.start, so the load thread sees them.
		view.clear=true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Called on the loading thread once a page has loaded: the grid takes it on the UI thread. */
	public static void doListInfoSuccess(CListGridView view){
		// The finish task is posted, so it runs on the handler's thread rather than on the load
		// thread.
		view.handler.post(new GridLoadFinishedTask(view));
	}

	/** Shows a page's failed status: its actions and a retry to choose from. */
	public void doListInfoFailed(BaseActivity activity,LoadResult result){
		// The progress dialog closes and loading is cleared before the choices appear, so
		// isLoading reports false while they are shown.
		progressDialog.dismiss();
		loading=false;
		CharSequence[] choices=AlertHelper.getChoices(activity,result);
		// The listener gets the result, the activity and the same choices array, so a tapped index
		// maps back to its entry.
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(choices,new GridItemClickListener2(this,result,activity,choices)).show();
	}
}
