/*
 * Shows commodity rows in a ListView that CommodityDetailAdapter draws from commodityItems.
 * setData builds the list, installs the activity's reset and complete callbacks and starts the
 * first load through showDetail, which shows the loading dialog and runs CommodityHtmlLoadTask on
 * a new thread. setUI parses the content on the loading thread and swaps the rows in through
 * handler. showLoadError turns a failed LoadResult into a dialog of choices. The volatile loading
 * flag is shared by the load thread and the UI thread.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.json.JSONArray;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import unnamed.ActionItem;
import unnamed.AlertHelper;
import unnamed.CommodityDetailAdapter;
import unnamed.CommodityDetailClickListener;
import unnamed.CommodityHtmlLoadTask;
import unnamed.CommodityItem;
import unnamed.CommodityRefreshCallback;
import unnamed.CommodityShowCallback;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PageInfo;

/**
 * The commodity page of an action: rows of image and title that the server sends as the page's
 * content (/content/ContentShow.*), each opening its own action. The menu's refresh loads again.
 */
public class CommodityDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Changed only on the UI thread, inside setUI's posted runnable, just before
	 * notifyDataSetChanged.
	 */
	private ArrayList commodityItems=new ArrayList();
	private PageInfo currentPageInfo;
	private Handler handler=new Handler();
	private Runnable loadTask=new CommodityHtmlLoadTask(this);
	private LoadingDialog loadingDialog;
	/**
	 * Volatile, so a write on one thread is seen on the other; setUI's posted runnable and
	 * showLoadError clear it.
	 */
	private volatile boolean loading;
	private ListView listView;
	private CommodityDetailAdapter adapter;

	public static BaseActivity getActivity(CommodityDetailPageView view){
		return view.activity;
	}
	public static ActionItem getActionItem(CommodityDetailPageView view){
		return view.actionItem;
	}
	public static ArrayList getCommodityItems(CommodityDetailPageView view){
		return view.commodityItems;
	}
	public static PageInfo getCurrentPageInfo(CommodityDetailPageView view){
		return view.currentPageInfo;
	}
	public static PageInfo setCurrentPageInfo(CommodityDetailPageView view,PageInfo currentPageInfo){
		view.currentPageInfo=currentPageInfo;
		return currentPageInfo;
	}
	public static Handler getHandler(CommodityDetailPageView view){
		return view.handler;
	}
	public static Runnable getLoadTask(CommodityDetailPageView view){
		return view.loadTask;
	}
	public static LoadingDialog getLoadingDialog(CommodityDetailPageView view){
		return view.loadingDialog;
	}
	public static boolean isLoading(CommodityDetailPageView view){
		return view.loading;
	}
	public static boolean setLoading(CommodityDetailPageView view,boolean loading){
		view.loading=loading;
		return loading;
	}
	public static ListView getListView(CommodityDetailPageView view){
		return view.listView;
	}

	public CommodityDetailPageView(Context context){
		super(context);
	}

	public void setData(BaseActivity activity,ActionItem actionItem){
		this.activity=activity;
		this.actionItem=actionItem;
		// Created before the first load, so showDetail can show it.
		loadingDialog=LoadingDialog.create(activity);
		listView=new ListView(activity);
		addView(listView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		adapter=new CommodityDetailAdapter(this,activity);
		listView.setAdapter(adapter);
		activity.resetCallback=new CommodityRefreshCallback(this);
		activity.completeCallback=new CommodityShowCallback(this);
		// Runs last, because the dialog, the adapter and loadTask must all exist when the first
		// load starts.
		showDetail(this,activity);
	}

	/** Loads the page on a thread of its own while the loading dialog shows. */
	public static void showDetail(CommodityDetailPageView view,BaseActivity activity){
		view.loadingDialog.show();
		// Each call starts a new thread that runs the same loadTask instance.
		new Thread(view.loadTask).start();
	}

	/** The rows of the page's content (a JSON array of imageUrl, text, action) in place of those shown; called on the loading thread. */
	public void setUI(BaseActivity activity,String content){
		// Built on the loading thread and handed over only when parsing ends; it is final so the
		// posted runnable can read it.
		final ArrayList rows=new ArrayList();
		try{
			JSONArray list=new JSONArray(content);
			for(int i=0;i<list.length();i++)
				rows.add(new CommodityItem(list.getJSONObject(i)));
		}catch(Exception e){
			// Parsing stops at the first bad element, and the rows parsed before it are still
			// shown; content that is not a JSON array gives an empty list.
			e.printStackTrace();
		}
		// The rows, the adapter notification and the flag are touched only on the handler's
		// thread.
		handler.post(new Runnable(){
			public void run(){
				// clear followed by addAll replaces the rows instead of appending them, so a
				// refresh never duplicates rows.
				commodityItems.clear();
				commodityItems.addAll(rows);
				adapter.notifyDataSetChanged();
				loading=false;
			}
		});
	}

	/** Offers what a failed load's result offers: its actions, then a refresh unless it has none. */
	public void showLoadError(BaseActivity activity,LoadResult result){
		// Dismisses the loading dialog and shows the alert directly rather than posting them, so
		// it must be called on the UI thread.
		loading=false;
		loadingDialog.dismiss();
		CharSequence[] choices=AlertHelper.getChoices(activity,result);
		// Without a retry, the last choice is dropped; for example, [A, B, refresh] becomes [A,
		// B]. This depends on the refresh entry coming last in AlertHelper's array.
		if(result.noRetry){
			CharSequence[] actions=new CharSequence[choices.length-1];
			System.arraycopy(choices,0,actions,0,actions.length);
			choices=actions;
		}
		// The listener gets the trimmed array, so the indexes it receives match the rows shown.
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(choices,new CommodityDetailClickListener(this,result,activity,choices)).show();
	}
}
