/*
 * Shows a row of text tabs over a three-column grid of images for an action's list. Loading runs
 * the inner task on a new thread. It fetches the page for query through AppUtil, then posts show
 * to the UI thread. show dismisses the progress dialog and either reports a failed status or
 * refreshes both adapters from altItems. loadSelected switches query to the selected tab and
 * starts a first-page load that clears the old groups.
 */
package cn.ralrotra.client2605853.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import unnamed.ActionItem;
import unnamed.AlertHelper;
import unnamed.AppUtil;
import unnamed.GridImageAdapter;
import unnamed.ListInfo;
import unnamed.LoadingDialog;
import unnamed.TextTabAdapter;

/**
 * The groups of an action's list as a grid of images under a row of tabs: a tap on a tab shows
 * the groups of its list, a tap on a group the groups within it.
 */
public class CListGridImgTxtView extends LinearLayout {
	private BaseActivity activity;
	/** The action whose list shows; a group tapped is written into it as parentId. */
	private ActionItem query;
	/**
	 * Set from outside through setSelectedAction; loadSelected copies it into query.
	 */
	private ActionItem selectedAction;
	private ArrayList tabs;
	private ArrayList altItems=new ArrayList();
	private GridImageAdapter gridAdapter;
	private TextTabAdapter tabAdapter;
	private ProgressDialog progressDialog;
	private Handler handler=new Handler();
	private int page=1;
	private int cellSize;
	/**
	 * Set by loadSelected: the next page loaded replaces the groups instead of adding to them.
	 * show never resets it.
	 */
	private boolean shouldClear;
	private Runnable loadTask=new Runnable(){
		public void run(){
			try{
				// Reads query and page on the load thread, so they must be set before the thread
				// starts, as loadSelected does.
				final ListInfo info=AppUtil.loadListInfo(activity,query,"",page,0,false);
				handler.post(new Runnable(){
					public void run(){
						show(info);
					}
				});
			}catch(Exception e){
				// On any exception from the fetch the dialog closes and only the message is shown,
				// with a null status, unlike the failed-status path in show, which passes
				// info.status.
				progressDialog.dismiss();
				AlertHelper.showError(activity,e.getMessage(),null);
			}
		}
	};

	public static BaseActivity getActivity(CListGridImgTxtView view){
		return view.activity;
	}
	public static ActionItem getQuery(CListGridImgTxtView view){
		return view.query;
	}
	public static ActionItem setSelectedAction(CListGridImgTxtView view,ActionItem selectedAction){
		view.selectedAction=selectedAction;
		return selectedAction;
	}
	public static int getSelectedTab(CListGridImgTxtView view){
		// -1 until a tab is selected, or whenever the selected action is not in tabs.
		return view.tabs.indexOf(view.selectedAction);
	}
	public static ArrayList getAltItems(CListGridImgTxtView view){
		return view.altItems;
	}
	public static ProgressDialog getProgressDialog(CListGridImgTxtView view){
		return view.progressDialog;
	}
	public static Runnable getLoadTask(CListGridImgTxtView view){
		return view.loadTask;
	}
	public static int setPage(CListGridImgTxtView view,int page){
		view.page=page;
		return page;
	}
	public static int getCellSize(CListGridImgTxtView view){
		return view.cellSize;
	}
	public static boolean setShouldClear(CListGridImgTxtView view,boolean shouldClear){
		view.shouldClear=shouldClear;
		return shouldClear;
	}

	public CListGridImgTxtView(Context context){
		super(context);
		setOrientation(VERTICAL);
	}

	public void setData(BaseActivity activity,ActionItem action,ListInfo listInfo){
		this.activity=activity;
		query=action;
		tabs=listInfo.categories;
		// A third of the screen per cell, matching the three columns: 1080 px gives 360.
		cellSize=activity.screenWidth/3;
		progressDialog=LoadingDialog.create(activity);
		// The first page's groups go straight in; no refresh is needed since the adapters are
		// created after this.
		altItems.addAll(listInfo.altItems);
		GridView tabView=new GridView(activity);
		// At least one column, so an empty tab list still gives a valid column count.
		tabView.setNumColumns(Math.max(1,tabs.size()));
		tabView.setAdapter(tabAdapter=new TextTabAdapter(this,tabs));
		GridView gridView=new GridView(activity);
		gridView.setNumColumns(3);
		gridView.setAdapter(gridAdapter=new GridImageAdapter(this,activity));
		addView(tabView);
		addView(gridView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	}

	/** Loads the first page of the tab selected. */
	public static void loadSelected(CListGridImgTxtView view){
		view.query=view.selectedAction;
		view.page=1;
		view.shouldClear=true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	private void show(ListInfo info){
		progressDialog.dismiss();
		// A failed status keeps the current groups and leaves shouldClear as it was.
		if(!info.status.success){
			AlertHelper.showError(activity,info.status.message,info.status);
			return;
		}
		// With shouldClear false the page's groups are appended to those shown.
		if(shouldClear)
			altItems.clear();
		altItems.addAll(info.altItems);
		gridAdapter.notifyDataSetChanged();
		tabAdapter.notifyDataSetChanged();
	}
}
