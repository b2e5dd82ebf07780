/*
 * Shows a post's page inside this view: setData inflates the layout, keeps its widgets, hooks the
 * activity's reset and complete callbacks and starts the first load. Loading runs on worker
 * threads through loadRunnable and loadMoreTask; renderHtml parses on that thread and posts the
 * binding to the handler, so widgets are touched only on the UI thread. The current tab decides
 * which list "more" loads and which page ID it sends, and both tabs' page counters reset each time
 * the post reloads. Helpers build linked text, show load errors and size the list to its rows.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.ActionItem;
import unnamed.AlertHelper;
import unnamed.DetailDialogClickListener;
import unnamed.DetailLoadRunnable;
import unnamed.HtmlLoadRunnable;
import unnamed.LinkSpan;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PageInfo;
import unnamed.WeiboContent;
import unnamed.WeiboDetail;
import unnamed.WeiboDetailAdapter;
import unnamed.WeiboDetailBinder;
import unnamed.WeiboDetailLoadListener;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboListResult;

/**
 * The page of a post (action type 12): the post from /content/ContentShow.* (its content is the
 * post as WeiboDetail reads it), with two tabs, forwards (1) and comments (2, shown first), whose
 * "more" row loads their later pages from /content/WeiboList.*. The menu's refresh loads again.
 */
public class WeiboDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private PageInfo detail;
	private WeiboListResult listData;
	private Handler handler=new Handler();
	/**
	 * Fetches the post; refreshList runs it on a new thread for every load or refresh.
	 */
	private Runnable loadRunnable=new HtmlLoadRunnable(this);
	/**
	 * Runnable that loads the next page of the current tab's list for the "more" row.
	 */
	private Runnable loadMoreTask=new DetailLoadRunnable(this);
	private LoadingDialog loadingDialog;
	/**
	 * Volatile because worker threads and the UI thread both read and write it; showError clears
	 * it.
	 */
	private volatile boolean loading;
	/**
	 * Starts at 2, so the comments tab is the one shown first.
	 */
	private byte currentTab=2;
	/** The PageIDs of the later pages of forwards and of comments, and the next page of each. */
	private String nextPage;
	private String commentNextPage;
	private int repostPage=2;
	private int commentPage=2;
	/**
	 * Per-tab adapters; null after each reload until the binder builds them again.
	 */
	private WeiboDetailAdapter forwardAdapter;
	private WeiboDetailAdapter commentAdapter;
	private ImageView avatarView;
	private TextView nameView;
	private TextView contentLayout;
	private ImageView pictureView;
	private View retweetLayout;
	private TextView retweetNameView;
	private TextView retweetContentLayout;
	private ImageView retweetPictureView;
	private TextView retweetCommentCountView;
	private TextView retweetForwardCountView;
	private TextView postInfoView;
	private TextView forwardButton;
	private TextView commentButton;
	private View forwardActionView;
	private View commentActionView;
	private View shareView;
	private ListView listView;

	public static BaseActivity getActivity(WeiboDetailPageView view){
		return view.activity;
	}
	public static ActionItem getActionItem(WeiboDetailPageView view){
		return view.actionItem;
	}
	public static PageInfo getDetail(WeiboDetailPageView view){
		return view.detail;
	}
	public static PageInfo setDetail(WeiboDetailPageView view,PageInfo detail){
		view.detail=detail;
		return detail;
	}
	public static WeiboListResult getListData(WeiboDetailPageView view){
		return view.listData;
	}
	public static WeiboListResult setListData(WeiboDetailPageView view,WeiboListResult listData){
		view.listData=listData;
		return listData;
	}
	public static Handler getHandler(WeiboDetailPageView view){
		return view.handler;
	}
	public static Runnable getLoadRunnable(WeiboDetailPageView view){
		return view.loadRunnable;
	}
	public static Runnable getLoadMoreTask(WeiboDetailPageView view){
		return view.loadMoreTask;
	}
	public static LoadingDialog getLoadingDialog(WeiboDetailPageView view){
		return view.loadingDialog;
	}
	public static boolean isLoading(WeiboDetailPageView view){
		return view.loading;
	}
	public static boolean setLoading(WeiboDetailPageView view,boolean loading){
		view.loading=loading;
		return loading;
	}
	public static byte getCurrentTab(WeiboDetailPageView view){
		return view.currentTab;
	}
	public static byte setCurrentTab(WeiboDetailPageView view,byte currentTab){
		view.currentTab=currentTab;
		return currentTab;
	}
	/** The list that "more" loads: 1 the comments (tab 2), 2 the forwards (tab 1). */
	public static int getListType(WeiboDetailPageView view){
		return view.currentTab==2?1:2;
	}
	public static String getPageId(WeiboDetailPageView view){
		// Tab 2 gives list type 1 and so commentNextPage; tab 1, or any other value, gives
		// nextPage.
		return getListType(view)==1?view.commentNextPage:view.nextPage;
	}
	public static String setNextPage(WeiboDetailPageView view,String nextPage){
		view.nextPage=nextPage;
		return nextPage;
	}
	public static String setCommentNextPage(WeiboDetailPageView view,String commentNextPage){
		view.commentNextPage=commentNextPage;
		return commentNextPage;
	}
	public static int getRepostPage(WeiboDetailPageView view){
		return view.repostPage;
	}
	public static int setRepostPage(WeiboDetailPageView view,int repostPage){
		view.repostPage=repostPage;
		return repostPage;
	}
	public static int getCommentPage(WeiboDetailPageView view){
		return view.commentPage;
	}
	public static int setCommentPage(WeiboDetailPageView view,int commentPage){
		view.commentPage=commentPage;
		return commentPage;
	}
	public static WeiboDetailAdapter getForwardAdapter(WeiboDetailPageView view){
		return view.forwardAdapter;
	}
	public static WeiboDetailAdapter setForwardAdapter(WeiboDetailPageView view,WeiboDetailAdapter adapter){
		view.forwardAdapter=adapter;
		return adapter;
	}
	public static WeiboDetailAdapter getCommentAdapter(WeiboDetailPageView view){
		return view.commentAdapter;
	}
	public static WeiboDetailAdapter setCommentAdapter(WeiboDetailPageView view,WeiboDetailAdapter adapter){
		view.commentAdapter=adapter;
		return adapter;
	}
	public static ImageView getAvatarView(WeiboDetailPageView view){
		return view.avatarView;
	}
	public static TextView getNameView(WeiboDetailPageView view){
		return view.nameView;
	}
	public static TextView getContentLayout(WeiboDetailPageView view){
		return view.contentLayout;
	}
	public static ImageView getPictureView(WeiboDetailPageView view){
		return view.pictureView;
	}
	public static View getRetweetLayout(WeiboDetailPageView view){
		return view.retweetLayout;
	}
	public static TextView getRetweetNameView(WeiboDetailPageView view){
		return view.retweetNameView;
	}
	public static TextView getRetweetContentLayout(WeiboDetailPageView view){
		return view.retweetContentLayout;
	}
	public static ImageView getRetweetPictureView(WeiboDetailPageView view){
		return view.retweetPictureView;
	}
	public static TextView getRetweetCommentCountView(WeiboDetailPageView view){
		return view.retweetCommentCountView;
	}
	public static TextView getRetweetForwardCountView(WeiboDetailPageView view){
		return view.retweetForwardCountView;
	}
	public static TextView getPostInfoView(WeiboDetailPageView view){
		return view.postInfoView;
	}
	/** The forwards' tab label. */
	public static TextView getForwardButton(WeiboDetailPageView view){
		return view.forwardButton;
	}
	/** The comments' tab label. */
	public static TextView getCommentButton(WeiboDetailPageView view){
		return view.commentButton;
	}
	public static View getForwardActionView(WeiboDetailPageView view){
		return view.forwardActionView;
	}
	public static View getCommentActionView(WeiboDetailPageView view){
		return view.commentActionView;
	}
	public static View getShareView(WeiboDetailPageView view){
		return view.shareView;
	}
	public static ListView getListView(WeiboDetailPageView view){
		return view.listView;
	}

	/**
	 * Only calls super; setData must follow before any other use, since the dialog, widgets and
	 * listeners are all set there.
	 */
	public WeiboDetailPageView(Context context){
		super(context);
	}

	/**
	 * Meant to run once, since each call inflates and adds another copy of the page. The widgets
	 * are found before the callbacks and the first load, so the binder never sees them null.
	 */
	public void setData(BaseActivity activity,ActionItem actionItem){
		this.activity=activity;
		this.actionItem=actionItem;
		loadingDialog=LoadingDialog.create(activity);
		// Inflated without attaching and then added with explicit match-parent params, so the page
		// fills this view whatever its root's own params.
		View page=LayoutInflater.from(activity).inflate(R.layout.weibo_detail,this,false);
		addView(page,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		avatarView=(ImageView)page.findViewById(R.id.weibo_avatar);
		nameView=(TextView)page.findViewById(R.id.weibo_author);
		contentLayout=(TextView)page.findViewById(R.id.weibo_text);
		pictureView=(ImageView)page.findViewById(R.id.weibo_picture);
		retweetLayout=page.findViewById(R.id.weibo_retweet);
		retweetNameView=(TextView)page.findViewById(R.id.weibo_retweet_author);
		retweetContentLayout=(TextView)page.findViewById(R.id.weibo_retweet_text);
		retweetPictureView=(ImageView)page.findViewById(R.id.weibo_retweet_picture);
		retweetCommentCountView=(TextView)page.findViewById(R.id.weibo_retweet_comments);
		retweetForwardCountView=(TextView)page.findViewById(R.id.weibo_retweet_forwards);
		postInfoView=(TextView)page.findViewById(R.id.weibo_post_info);
		forwardButton=(TextView)page.findViewById(R.id.weibo_forwards_tab);
		commentButton=(TextView)page.findViewById(R.id.weibo_comments_tab);
		forwardActionView=page.findViewById(R.id.weibo_forward_action);
		commentActionView=page.findViewById(R.id.weibo_comment_action);
		shareView=page.findViewById(R.id.weibo_share);
		listView=(ListView)page.findViewById(R.id.weibo_list);
		// Both callbacks are installed before the first load, so a refresh or a completion during
		// it reaches this view.
		activity.resetCallback=new WeiboDetailRefreshListener(this);
		activity.completeCallback=new WeiboDetailLoadListener(this);
		refreshList(this,activity);
	}

	/** Loads the post on a thread of its own while the loading dialog shows. */
	public static void refreshList(WeiboDetailPageView view,BaseActivity activity){
		// Shown on the calling thread before the worker starts, so the dialog is already up before
		// any result can dismiss it.
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/**
	 * Reads the loaded post (called on the loading thread) and shows it; the tabs' lists start
	 * again from their first page.
	 */
	public static void renderHtml(WeiboDetailPageView view,BaseActivity activity,String content) throws Exception{
		// Parsed on the loading thread, so a parse failure throws out of here before anything is
		// posted and the widgets keep the old post.
		final WeiboDetail post=new WeiboDetail(content);
		view.handler.post(new Runnable(){
			public void run(){
				// Dropping the adapters and resetting both counters to 2 makes each tab's "more"
				// start again from its first later page, as after the first load.
				view.forwardAdapter=null;
				view.commentAdapter=null;
				view.repostPage=2;
				view.commentPage=2;
				new WeiboDetailBinder(view,post,activity).run();
			}
		});
	}

	/** The text of a post or a row: its pieces in turn, each link a LinkSpan that opens its action. */
	public static void fillContent(WeiboDetailPageView view,ArrayList contents,TextView textView){
		SpannableStringBuilder text=new SpannableStringBuilder();
		for(Object piece:contents){
			WeiboContent content=(WeiboContent)piece;
			// Recording the length before appending makes the span cover exactly this piece: after
			// "Hi " a linked "@bob" spans 3 to 7.
			int start=text.length();
			text.append(content.text);
			// Only pieces with an action become links; the span is exclusive at both ends, so text
			// appended next to it does not join the link.
			if(content.action!=null)
				text.setSpan(new LinkSpan(view,content.action),start,text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(text);
		// Without LinkMovementMethod the spans would show but taps would not reach them.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** Offers what a failed load's result offers: its actions, then a reload unless it has none. */
	public void showError(BaseActivity activity,LoadResult result){
		// Cleared first so the "more" row can load again once the dialog is gone.
		loading=false;
		loadingDialog.dismiss();
		CharSequence[] choices=AlertHelper.getChoices(activity,result);
		// A fatal result drops the last choice, the reload: from ["Open","Back","Reload"] only the
		// first two stay. AlertHelper must give a fatal result at least one choice, since the copy
		// is one entry shorter.
		if(result.fatal){
			CharSequence[] actions=new CharSequence[choices.length-1];
			System.arraycopy(choices,0,actions,0,actions.length);
			choices=actions;
		}
		// The trimmed array goes to the listener too, so the index it receives matches the list
		// shown.
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(choices,new DetailDialogClickListener(this,result,activity,choices)).show();
	}

	/** Makes the list as tall as its rows, as it scrolls with the page. */
	public void setListViewHeightBasedOnChildren(ListView list){
		ListAdapter adapter=list.getAdapter();
		if(adapter==null)
			return;
		int height=0;
		for(int i=0;i<adapter.getCount();i++){
			// A fresh row for every position, with no view to reuse, so each is measured on its
			// own.
			View row=adapter.getView(i,null,list);
			// Each row is measured at most the screen width wide and as tall as it wants, as it
			// will be laid out inside the page.
			row.measure(MeasureSpec.makeMeasureSpec(activity.screenWidth,MeasureSpec.AT_MOST),MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
			height+=row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params=list.getLayoutParams();
		// Dividers sit only between rows: rows of 100, 120 and 80 with a divider of 2 give 300 +
		// 2×2 = 304. With no rows, max keeps the divider term at 0 instead of negative. The list
		// must already have layout params, as it does inside the inflated page.
		params.height=height+list.getDividerHeight()*Math.max(0,adapter.getCount()-1);
		list.setLayoutParams(params);
	}
}
