/*
 * Shows an action's items in a list with a loading footer below it, and loads further pages and
 * reloads on a new thread through one shared fetch task. setData takes the first page, points the
 * activity's reset and complete callbacks at this view, and runs the update task inline. Later
 * pages reach the rows by being posted through the handler to the UI thread. Scroll events go to a
 * load-more listener. The static accessors expose the paging state (page, loading, refreshing,
 * last first visible row) that these helper objects read and write.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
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
import unnamed.AlertHelper;
import unnamed.AppUtil;
import unnamed.ItemChoiceListener;
import unnamed.ListCompleteCallback2;
import unnamed.ListFetchTask;
import unnamed.ListInfo;
import unnamed.ListLoadMoreListener;
import unnamed.ListResetCallback2;
import unnamed.ListUpdateTask;
import unnamed.LoadResult;
import unnamed.ScrollListener;

/**
 * The full list of an action's items: scrolled to its end it loads the next page while a footer
 * shows; a reload replaces its rows. A failed page offers the status's actions and a retry.
 */
public class CListFullView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListInfo result;
	private ListView listView;
	private TextView loadingFooter;
	/**
	 * Created on the thread that builds the view, so tasks posted to it run on that thread.
	 */
	private Handler handler=new Handler();
	private ArrayList contentItems=new ArrayList();
	private ArrayList altItems=new ArrayList();
	/**
	 * One task instance, reused for every page and reload; each use starts it on a fresh thread.
	 */
	private ListFetchTask loadTask=new ListFetchTask(this);
	private ScrollListener scrollListener=new ListLoadMoreListener(this);
	/**
	 * 1-based. advancePage increments it and returns the new value (1 becomes 2), and
	 * handleComplete sets it back to 1.
	 */
	private int page=1;
	/**
	 * Kept only for the scroll listener, which reads and writes it through the static accessors.
	 */
	private int lastFirstVisible;
	private boolean loading;
	/** Set by a reload: the next page loaded replaces the rows. */
	private boolean refreshing;
	private boolean firstLoad=true;

	public static BaseActivity getActivity(CListFullView view){
		return view.activity;
	}
	public static ListInfo getResult(CListFullView view){
		return view.result;
	}
	public static ListInfo setResult(CListFullView view,ListInfo result){
		view.result=result;
		return result;
	}
	public static ListView getListView(CListFullView view){
		return view.listView;
	}
	public static View getLoadingFooter(CListFullView view){
		return view.loadingFooter;
	}
	public static Handler getHandler(CListFullView view){
		return view.handler;
	}
	public static ArrayList getContentItems(CListFullView view){
		return view.contentItems;
	}
	public static ArrayList getAltItems(CListFullView view){
		return view.altItems;
	}
	public static ListFetchTask getLoadTask(CListFullView view){
		return view.loadTask;
	}
	/**
	 * The data source, parameters and list mode are read from the action item at each call, so
	 * they follow any change to it.
	 */
	public static String getDataSource(CListFullView view){
		return view.actionItem.sourceId;
	}
	public static String getParams(CListFullView view){
		return AppUtil.getListParams(view.actionItem);
	}
	public static int getListMode(CListFullView view){
		return view.actionItem.viewType;
	}
	public static int getPage(CListFullView view){
		return view.page;
	}
	public static int getPageCount(CListFullView view){
		// Needs result to be set, which setData does; before that this throws
		// NullPointerException.
		return view.result.pageCount;
	}
	public static int advancePage(CListFullView view){
		return ++view.page;
	}
	public static int getLastFirstVisible(CListFullView view){
		return view.lastFirstVisible;
	}
	public static int setLastFirstVisible(CListFullView view,int lastFirstVisible){
		view.lastFirstVisible=lastFirstVisible;
		return lastFirstVisible;
	}
	public static boolean isLoading(CListFullView view){
		return view.loading;
	}
	public static boolean setLoading(CListFullView view,boolean loading){
		view.loading=loading;
		return loading;
	}
	public static boolean isRefreshing(CListFullView view){
		return view.refreshing;
	}
	public static boolean setRefreshing(CListFullView view,boolean refreshing){
		view.refreshing=refreshing;
		return refreshing;
	}
	public static boolean setFirstLoad(CListFullView view,boolean firstLoad){
		view.firstLoad=firstLoad;
		return firstLoad;
	}

	public CListFullView(Context context){
		super(context);
		setOrientation(VERTICAL);
		listView=new ListView(context);
		addView(listView,new LayoutParams(LayoutParams.MATCH_PARENT,0,1));
		loadingFooter=new TextView(context);
		loadingFooter.setText(R.string.loading);
		loadingFooter.setVisibility(GONE);
		addView(loadingFooter);
	}

	/** Shows the first page of the action's list, and has the activity's callbacks reach this list. */
	public void setData(BaseActivity activity,ActionItem actionItem,ListInfo listInfo){
		this.activity=activity;
		this.actionItem=actionItem;
		this.result=listInfo;
		activity.resetCallback=new ListResetCallback2(this);
		activity.completeCallback=new ListCompleteCallback2(this);
		// Runs synchronously on the calling thread, so the first page's rows are in place before
		// scroll events are hooked up.
		new ListUpdateTask(this).run();
		// Hooked up last, so scroll callbacks reach the load-more listener only once the activity,
		// action and result are set.
		listView.setOnScrollListener(this);
	}

	/** The screen shows what the latest page says of it. */
	public static void finishLoading(CListFullView view){
		view.activity.updatePage(view.result);
	}

	/** Loads the first page again in place of the rows. */
	public static void handleComplete(CListFullView view){
		// page and refreshing are written before Thread.start, so the load thread is sure to see
		// page 1 and the refresh flag.
		view.page=1;
		view.refreshing=true;
		new Thread(view.loadTask).start();
	}

	/** Called on the loading thread once a page has loaded: the rows take it on the UI thread. */
	public static void onLoadSuccess(CListFullView view){
		// Posting moves the row update onto the handler's thread, where the views can be changed.
		view.handler.post(new ListUpdateTask(view));
	}

	public void handleLoadResult(LoadResult result){
		// The choices AlertHelper builds for this result are listed under its message. The choice
		// listener gets the same array, so a tapped index maps back to its entry.
		CharSequence[] choices=AlertHelper.getChoices(activity,result);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(choices,new ItemChoiceListener(this,result,choices)).show();
	}

	@Override
	public void onScroll(AbsListView list,int firstVisible,int visibleCount,int totalCount){
		// The AbsListView argument is dropped; the listener gets only the positions, e.g. first
		// 40, 10 visible, 50 in total.
		scrollListener.onScroll(firstVisible,visibleCount,totalCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView list,int state){
	}
}
