/*
 * Shows the last message with each user as a list that loads further pages while it is scrolled.
 * bind stores the activity and the first result, routes the screen's results to this list, fills
 * the rows once, and only then listens to scrolling. Scroll positions go to MessageScrollListener.
 * A load is run by MessageLoadTask and ends in onLoadFinished, which updates the rows and clears
 * loading on the handler's thread. The page, loading flag and result are shared with those helpers
 * through the public static accessors.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.AdapterConfig;
import unnamed.DismissDialogListener3;
import unnamed.MessageActivityResultListener;
import unnamed.MessageListAdapter;
import unnamed.MessageListResult;
import unnamed.MessageListUpdater;
import unnamed.MessageLoadTask;
import unnamed.MessageScrollListener;
import unnamed.ScrollListener;

/**
 * The user's last message with each other user (action 241), 20 a page: scrolled to its end it
 * loads the next page while a footer shows. A row opens the messages with its user.
 */
public class WeShopMessageLastListView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private Handler handler=new Handler();
	private ListView listView;
	private TextView loadingView;
	private MessageListAdapter adapter;
	private AdapterConfig adapterConfig=new AdapterConfig();
	private ArrayList messages=new ArrayList();
	/**
	 * The latest page's result. getPageCount reads its pageCount, so it fails with a
	 * NullPointerException until bind has set it.
	 */
	private MessageListResult result;
	private MessageLoadTask loadTask=new MessageLoadTask(this);
	private ScrollListener scrollListener=new MessageScrollListener(this);
	/**
	 * Parses the server's time and displayDormat prints it without year or seconds.
	 * SimpleDateFormat is not thread-safe, so each instance must be used by one thread at a time.
	 */
	private SimpleDateFormat serverFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat displayFormat=new SimpleDateFormat("MM-dd HH:mm");
	private int page=1;
	/**
	 * True while a page is loading; cleared only in onLoadFinished, after the rows are updated.
	 */
	private boolean loading;

	public static BaseActivity getActivity(WeShopMessageLastListView view){
		return view.activity;
	}
	public static Handler getHandler(WeShopMessageLastListView view){
		return view.handler;
	}
	public static ListView getListView(WeShopMessageLastListView view){
		return view.listView;
	}
	public static View getLoadingView(WeShopMessageLastListView view){
		return view.loadingView;
	}
	public static MessageListAdapter getAdapter(WeShopMessageLastListView view){
		return view.adapter;
	}
	public static MessageListAdapter setAdapter(WeShopMessageLastListView view,MessageListAdapter adapter){
		view.adapter=adapter;
		return adapter;
	}
	public static AdapterConfig getAdapterConfig(WeShopMessageLastListView view){
		return view.adapterConfig;
	}
	public static ArrayList getMessages(WeShopMessageLastListView view){
		return view.messages;
	}
	public static MessageListResult getResult(WeShopMessageLastListView view){
		return view.result;
	}
	public static MessageListResult setResult(WeShopMessageLastListView view,MessageListResult result){
		view.result=result;
		return result;
	}
	public static MessageLoadTask getLoadTask(WeShopMessageLastListView view){
		return view.loadTask;
	}
	public static SimpleDateFormat getServerFormat(WeShopMessageLastListView view){
		return view.serverFormat;
	}
	public static SimpleDateFormat getDisplayFormat(WeShopMessageLastListView view){
		return view.displayFormat;
	}
	public static int getPage(WeShopMessageLastListView view){
		return view.page;
	}
	public static int setPage(WeShopMessageLastListView view,int page){
		view.page=page;
		return page;
	}
	/**
	 * Pre-increment: from 1 it returns 2.
	 */
	public static int nextPage(WeShopMessageLastListView view){
		return ++view.page;
	}
	public static int getPageCount(WeShopMessageLastListView view){
		return view.result.pageCount;
	}
	public static boolean isLoading(WeShopMessageLastListView view){
		return view.loading;
	}
	public static boolean setLoading(WeShopMessageLastListView view,boolean loading){
		view.loading=loading;
		return loading;
	}

	public WeShopMessageLastListView(Context context){
		super(context);
		setOrientation(VERTICAL);
		listView=new ListView(context);
		// A height of 0 with weight 1 gives the list all the height the footer leaves.
		addView(listView,new LayoutParams(LayoutParams.MATCH_PARENT,0,1));
		loadingView=new TextView(context);
		loadingView.setText(R.string.loading);
		// The footer starts hidden; other classes reach it through getLoadingView.
		loadingView.setVisibility(GONE);
		addView(loadingView);
	}

	/** Shows the first page, and has the screen's results reach this list. */
	public void bind(BaseActivity activity,MessageListResult result){
		this.activity=activity;
		this.result=result;
		// Replaces any listener the activity held before, so the screen's results go to this list
		// only.
		activity.resultListener=new MessageActivityResultListener(this);
		// Called directly rather than posted, so bind must run on the UI thread, and the first
		// rows are in place when it returns.
		new MessageListUpdater(this).run();
		// Attached last: AbsListView reports a scroll as soon as a listener is set, so this way
		// the first report already sees the filled list and result.
		listView.setOnScrollListener(this);
	}

	/** Called on the loading thread once a page has loaded: the rows take it on the UI thread. */
	public static void onLoadFinished(final WeShopMessageLastListView view){
		view.handler.post(new Runnable(){
			public void run(){
				// Rows are updated before loading is cleared, so a scroll event on this thread
				// cannot start the next load while the last page is still missing.
				new MessageListUpdater(view).run();
				view.loading=false;
			}
		});
	}

	public static void showMessage(WeShopMessageLastListView view,BaseActivity activity,String message){
		// No dialog is shown over a finishing activity, since Android cannot show a dialog whose
		// window is going away.
		if(!activity.isFinishing())
			new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok,new DismissDialogListener3(view)).show();
	}

	@Override
	public void onScroll(AbsListView list,int firstVisible,int visibleCount,int totalCount){
		// Only the three counts are passed on; the list itself is not.
		scrollListener.onScroll(firstVisible,visibleCount,totalCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView list,int state){
	}
}
