/*
 * Builds a toolbar, a WebView below it and two floating buttons in setData, then shows the
 * progress dialog and runs ContentShowLoadTask on a new thread to fetch the first content.
 * Navigation uses two stacks of HistoryEntry: back moves the top entry to historyforward and
 * reopens the new top, and the forward arrow pops historyforward. open either loads an original
 * web address straight into the WebView, or resolves a content item's NavID and runs the same load
 * task again. Most state lives in public fields, and every listener and callback built here
 * receives this view.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.webkit.WebView;

import java.util.Stack;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.ActionItem;
import unnamed.ActionSource;
import unnamed.AlertHelper;
import unnamed.AppUtil;
import unnamed.BackClickListener;
import unnamed.ContentShowActionClickListener;
import unnamed.ContentShowDownloadListener;
import unnamed.ContentShowInfoCallback;
import unnamed.ContentShowLoadTask;
import unnamed.ContentShowReloadCallback;
import unnamed.ContentShowTouchListener;
import unnamed.ContentShowWebViewClient;
import unnamed.DialogShowRunnable;
import unnamed.HistoryEntry;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.PageInfo;
import unnamed.TextSizeMenuListener;

/**
 * The content page of an action: the server's HTML of a content item in a WebView, under a toolbar
 * (back, forward, menu: text size, optimize, open in the browser). Links to other content items
 * load them here; back goes through the items and addresses seen, then closes the screen. A touch
 * on the page hides the toolbar for floating back and menu buttons.
 */
public class ContentShowView extends RelativeLayout {
	public BaseActivity context;
	public WebView webView;
	public View toolbar;
	public View menu;
	public View goback;
	public ImageView forward;
	/**
	 * The top entry is the page shown now; back pops it and peeks at the one beneath.
	 */
	public Stack<HistoryEntry> historyback=new Stack<HistoryEntry>();
	public Stack<HistoryEntry> historyforward=new Stack<HistoryEntry>();
	/** Whether the last link tapped was an original web address. */
	public boolean IsOrgURL;
	public String url="";
	/** The page's address on the web, which the menu opens in the browser. */
	public String webUrl;
	/**
	 * Set by open from the entry's address, with CurrentPage reset to 1 at the same time.
	 */
	public String NavID="";
	public int CurrentPage=1;
	public String Refresh="0";
	public boolean NightMode;
	/**
	 * Volatile because the load thread and the UI thread share it; GetActionDialog clears it.
	 */
	public volatile boolean loading;
	/**
	 * The body markup that getHtml wraps in html and body tags.
	 */
	public StringBuilder webcontent=new StringBuilder();
	public PageInfo contentshowInfo;
	public ActionItem actionInfo;
	public ActionSource actions=new ActionSource();
	public SharedPreferences prefs;
	public LoadingDialog progressDialog;
	public Handler mHandler=new Handler();
	public int screenwidth;
	public AlertDialog dialog;
	public float x1;
	public float x2;
	/**
	 * One Runnable instance, reused by setData and open; each start runs it on a new thread.
	 */
	public Runnable loadContent=new ContentShowLoadTask(this);

	public ContentShowView(Context context){
		super(context);
	}

	public void setData(BaseActivity activity,ActionItem item){
		context=activity;
		actionInfo=item;
		// The "htmlshow" preferences hold txtSize and NoOptimize, which applyTextSize and showMenu
		// read.
		prefs=activity.getSharedPreferences("htmlshow",Context.MODE_PRIVATE);
		screenwidth=activity.screenWidth;
		progressDialog=LoadingDialog.create(activity);
		LinearLayout bar=new LinearLayout(activity);
		toolbar=bar;
		// The id lets the WebView's BELOW rule place the WebView under the toolbar.
		bar.setId(R.id.toolbar);
		Button back=new Button(activity);
		back.setText(R.string.back);
		back.setOnClickListener(new BackClickListener(this));
		bar.addView(back);
		forward=new ImageView(activity);
		// The arrow starts with the disabled image and back switches it to the enabled one; a
		// press while historyforward is empty does nothing.
		forward.setImageResource(R.drawable.browserforward_dis);
		forward.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				if(!historyforward.isEmpty())
					open(historyforward.pop());
			}
		});
		bar.addView(forward);
		Button more=new Button(activity);
		more.setText(R.string.menu);
		more.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				showMenu(v);
			}
		});
		bar.addView(more);
		addView(bar,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		webView=new WebView(activity);
		LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		params.addRule(BELOW,R.id.toolbar);
		addView(webView,params);
		// Both floating buttons come from InnerWebView's shared helper: row 0 sits on the bottom
		// edge and row 1 sits one 48 dip step above it.
		goback=InnerWebView.floating(this,R.string.back,0);
		goback.setOnClickListener(new BackClickListener(this));
		menu=InnerWebView.floating(this,R.string.menu,1);
		// Brings the toolbar back and hides both floating buttons, unless the action's toolbarLock
		// is 1.
		menu.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				if(actionInfo.toolbarLock!=1){
					toolbar.setVisibility(VISIBLE);
					goback.setVisibility(GONE);
					menu.setVisibility(GONE);
				}
			}
		});
		// Runs after the WebView exists, because applyTextSize writes to its settings.
		applyTextSize();
		webView.setWebViewClient(new ContentShowWebViewClient(this,actions));
		webView.setDownloadListener(new ContentShowDownloadListener(this));
		webView.setOnTouchListener(new ContentShowTouchListener(this,item));
		activity.resetCallback=new ContentShowInfoCallback(this);
		activity.completeCallback=new ContentShowReloadCallback(this);
		// The dialog is shown before the thread starts, so it covers the whole first load.
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** The menu: text size, optimize (its title tells the mode it turns to) and open in the browser. */
	public PopupMenu showMenu(View anchor){
		PopupMenu popup=new PopupMenu(context,anchor);
		Menu items=popup.getMenu();
		items.add(0,1,0,R.string.display_txtsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		// The title names the mode a tap switches to: NoOptimize 0 shows setnooptimize, and any
		// other value shows setoptimize.
		items.add(0,2,1,prefs.getInt("NoOptimize",0)==0?R.string.setnooptimize:R.string.setoptimize).setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
		items.add(0,3,2,R.string.openinbrowser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
		popup.show();
		return popup;
	}

	/** The text size kept in the "htmlshow" preferences (a TextAppearance style) on the page. */
	public void applyTextSize(){
		int size=prefs.getInt("txtSize",android.R.style.TextAppearance_Small);
		// Maps the stored style id to a zoom: Small gives 100%, Medium 125%, and any other id,
		// such as Large, 150%; with nothing stored it falls back to Small, 100%.
		webView.getSettings().setTextZoom(size==android.R.style.TextAppearance_Small?100:size==android.R.style.TextAppearance_Medium?125:150);
	}

	/** The content loaded so far, as the page shows it. */
	public String getHtml(){
		// Night mode adds an inline style with a black background and light grey text; otherwise
		// the body tag has no attributes.
		return "<html><body"+(NightMode?" style=\"background:#000;color:#ddd\"":"")+">"+webcontent+"</body></html>";
	}

	/** Back to the page before the current one. */
	public void back(){
		// Needs at least two entries in historyback, because pop and peek throw
		// EmptyStackException on an empty stack.
		historyforward.push(historyback.pop());
		forward.setImageResource(R.drawable.browserforward);
		open(historyback.peek());
	}

	private void open(HistoryEntry entry){
		// An original web address goes straight to the WebView, with no loading dialog and no load
		// thread.
		if(entry.orgUrl){
			IsOrgURL=false;
			webView.loadUrl(entry.url);
		}else{
			// Otherwise the address names a content item: its navId becomes NavID, paging restarts
			// at 1, and the load task runs again with the dialog showing.
			NavID=AppUtil.handleUrl(context,entry.url).navId;
			CurrentPage=1;
			progressDialog.show();
			new Thread(loadContent).start();
		}
	}

	/** Offers what a failed load's result offers: its actions, then a refresh unless it has none. */
	public void GetActionDialog(Context context,LoadResult result){
		// Builds the dialog on the calling thread but shows it through mHandler, so a load thread
		// may call this.
		loading=false;
		CharSequence[] choices=AlertHelper.getChoices(context,result);
		// Same trimming as in the commodity page: with noRetry the last choice, the refresh, is
		// dropped before the listener sees the array.
		if(result.noRetry){
			CharSequence[] actions=new CharSequence[choices.length-1];
			System.arraycopy(choices,0,actions,0,actions.length);
			choices=actions;
		}
		AlertDialog.Builder builder=new AlertDialog.Builder(context).setTitle(result.message)
				.setItems(choices,new ContentShowActionClickListener(this,result,context,choices));
		mHandler.post(new DialogShowRunnable(this,builder));
	}
}
