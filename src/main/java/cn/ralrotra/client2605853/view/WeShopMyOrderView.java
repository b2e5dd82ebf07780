/*
 * Shows the user's orders as a paged list. The constructor does all the setup. It builds the list,
 * a footer and the home button, gives the activity its result and refresh listeners, marks a load
 * as running, and starts OrderLoadTask on a new thread. A finished load calls onLoadFinished,
 * which copies the page count from result and posts an OrderListUpdater to the handler's thread.
 * onOrderReceived resets paging and goes down the same path with a new first page. Helper classes
 * read and change page, loading, result and the scroll position through the public static
 * accessors.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.ActivityResultListener;
import unnamed.AdapterConfig;
import unnamed.OrderActivityResultListener;
import unnamed.OrderDismissDialogListener;
import unnamed.OrderListAdapter;
import unnamed.OrderListUpdater;
import unnamed.OrderLoadTask;
import unnamed.OrderScrollListener;
import unnamed.OrderToMainButtonListener;
import unnamed.ReceiverRequest;
import unnamed.WeShopOrderBinder;

/**
 * The user's orders (action 232, actionParam "FilterType=N"), 20 a page; the next page loads when
 * the list is scrolled to its end. A row opens its order's detail, its buttons the order's first
 * two actions; a result 60235 (an order changed) reloads the list, as does a close in place. Home
 * goes back to the home.
 */
public class WeShopMyOrderView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler=new Handler();
	private ListView listView;
	private TextView loadingView;
	private OrderListAdapter adapter;
	private AdapterConfig adapterConfig=new AdapterConfig();
	private ArrayList orders=new ArrayList();
	/**
	 * The latest response. onLoadFinished reads its pageCount, so it must be set before that call.
	 */
	private ReceiverRequest result;
	private int page=1;
	private int pageCount;
	/**
	 * volatile because it is written on the UI thread and on the loading thread, and each thread
	 * must see the other's latest value.
	 */
	private volatile boolean loading;
	/**
	 * -1 means no position has been recorded; onOrderReceived puts it back to -1.
	 */
	private int lastScrollPosition=-1;
	private OrderLoadTask loadTask=new OrderLoadTask(this);
	/**
	 * A single instance, set as the activity's result listener in the constructor.
	 */
	private ActivityResultListener actionListener=new OrderActivityResultListener(this);

	public static BaseActivity getActivity(WeShopMyOrderView view){
		return view.activity;
	}
	public static Handler getHandler(WeShopMyOrderView view){
		return view.handler;
	}
	public static ListView getListView(WeShopMyOrderView view){
		return view.listView;
	}
	public static TextView getLoadingView(WeShopMyOrderView view){
		return view.loadingView;
	}
	public static OrderListAdapter getAdapter(WeShopMyOrderView view){
		return view.adapter;
	}
	public static OrderListAdapter setAdapter(WeShopMyOrderView view,OrderListAdapter adapter){
		view.adapter=adapter;
		return adapter;
	}
	public static AdapterConfig getAdapterConfig(WeShopMyOrderView view){
		return view.adapterConfig;
	}
	public static ArrayList getOrders(WeShopMyOrderView view){
		return view.orders;
	}
	public static ReceiverRequest getResult(WeShopMyOrderView view){
		return view.result;
	}
	public static ReceiverRequest setResult(WeShopMyOrderView view,ReceiverRequest result){
		view.result=result;
		return result;
	}
	public static int getPage(WeShopMyOrderView view){
		return view.page;
	}
	public static int setPage(WeShopMyOrderView view,int page){
		view.page=page;
		return page;
	}
	/**
	 * Pre-increment: from 1 it returns 2.
	 */
	public static int nextPage(WeShopMyOrderView view){
		return ++view.page;
	}
	public static int getPageCount(WeShopMyOrderView view){
		return view.pageCount;
	}
	public static boolean isLoading(WeShopMyOrderView view){
		return view.loading;
	}
	public static boolean setLoading(WeShopMyOrderView view,boolean loading){
		view.loading=loading;
		return loading;
	}
	public static int getLastScrollPosition(WeShopMyOrderView view){
		return view.lastScrollPosition;
	}
	public static int setLastScrollPosition(WeShopMyOrderView view,int position){
		view.lastScrollPosition=position;
		return position;
	}
	public static OrderLoadTask getLoadTask(WeShopMyOrderView view){
		return view.loadTask;
	}
	/** Told of the results of the screens that the orders' actions open. */
	public static ActivityResultListener getActionListener(WeShopMyOrderView view){
		return view.actionListener;
	}
	/** A page has come: its page count is kept and the list shows it, on the UI thread. */
	public static void onLoadFinished(WeShopMyOrderView view){
		// Runs on the calling thread, which may be the loading thread. Only the list update below
		// is posted to the handler.
		view.pageCount=view.result.pageCount;
		view.handler.post(new OrderListUpdater(view));
	}
	public static void showMessage(WeShopMyOrderView view,Context context,String message){
		new AlertDialog.Builder(context).setTitle(R.string.error).setMessage(message).setPositiveButton(R.string.ok,new OrderDismissDialogListener(view)).show();
	}

	/** The first page again, reloaded after an order changed in place; on the UI thread. */
	public void onOrderReceived(ReceiverRequest request){
		// The reset runs in this order: the rows are emptied and page and scroll position go back
		// to their starting values before the new result takes over. Because onLoadFinished posts
		// the update, the list is redrawn on a later turn of the handler, even when this is called
		// on the UI thread. The loading flag is not changed here.
		orders.clear();
		page=1;
		lastScrollPosition=-1;
		result=request;
		onLoadFinished(this);
	}

	public WeShopMyOrderView(BaseActivity activity){
		super(activity);
		this.activity=activity;
		setOrientation(VERTICAL);
		listView=new ListView(activity);
		// A height of 0 with weight 1 leaves room below the list for the footer and the home
		// button.
		addView(listView,new LayoutParams(LayoutParams.MATCH_PARENT,0,1));
		loadingView=new TextView(activity);
		loadingView.setText(R.string.order_loading_more);
		loadingView.setVisibility(GONE);
		addView(loadingView);
		Button home=new Button(activity);
		home.setText(R.string.menu_home);
		home.setOnClickListener(new OrderToMainButtonListener(this));
		addView(home);
		// final so the anonymous listener below can capture it.
		final OrderScrollListener scrollListener=new OrderScrollListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener(){
			public void onScrollStateChanged(AbsListView list,int state){
			}

			public void onScroll(AbsListView list,int first,int visible,int total){
				// Only the three counts are passed on.
				scrollListener.onScroll(first,visible,total);
			}
		});
		// Replaces the activity's earlier listeners, so both results and refreshes now reach this
		// view.
		activity.resultListener=actionListener;
		activity.refreshListener=new WeShopOrderBinder(this);
		// Set before the thread starts, so isLoading already reports true when the first load
		// begins.
		loading=true;
		// Each start uses a new Thread, but always the same Runnable, loadTask.
		new Thread(loadTask).start();
	}
}
