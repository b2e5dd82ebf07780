/*
 * setData receives a first page that is already loaded as a CommentResult, copies its comments
 * into the list behind CommentAdapter, and adds a "more" footer and a reply box. Tapping the
 * footer runs loadMore, which fetches page+1 on a new thread through AppUtil.getComments and posts
 * the update back through handler. As a result, page, comments, the adapter and the footer change
 * only on the UI thread. The reply fields are read and written through the static accessors.
 */
package cn.ralrotra.client2605853.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.ActionItem;
import unnamed.AlertHelper;
import unnamed.AppUtil;
import unnamed.CommentAdapter;
import unnamed.CommentResult;

/**
 * The comment list of an action (type 13, actionParam "&PostID=<id>"), in pages of 20 that its
 * "more" row loads in turn (/content/CommentList.*), with the box where a reply is written.
 */
public class WeShopCommentListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ArrayList comments=new ArrayList();
	private CommentAdapter commentAdapter;
	private ListView listView;
	private TextView moreView;
	private EditText commentInput;
	private Handler handler=new Handler();
	/**
	 * The last page shown; it advances only after a page loads, so a failed fetch asks for the
	 * same page number again.
	 */
	private int page=1;
	/**
	 * The three reply fields start empty and change only through their static setters.
	 */
	private String replyText="";
	private String replyCommentId="";
	private String replyUserId="";

	public static BaseActivity getActivity(WeShopCommentListView view){
		return view.activity;
	}
	public static ListView getListView(WeShopCommentListView view){
		return view.listView;
	}
	public static ArrayList getComments(WeShopCommentListView view){
		return view.comments;
	}
	public static CommentAdapter getCommentAdapter(WeShopCommentListView view){
		return view.commentAdapter;
	}
	public static EditText getCommentInput(WeShopCommentListView view){
		return view.commentInput;
	}
	public static Handler getHandler(WeShopCommentListView view){
		return view.handler;
	}
	public static String getReplyText(WeShopCommentListView view){
		return view.replyText;
	}
	public static String setReplyText(WeShopCommentListView view,String replyText){
		view.replyText=replyText;
		return replyText;
	}
	public static String getReplyCommentId(WeShopCommentListView view){
		return view.replyCommentId;
	}
	public static String setReplyCommentId(WeShopCommentListView view,String replyCommentId){
		view.replyCommentId=replyCommentId;
		return replyCommentId;
	}
	public static String getReplyUserId(WeShopCommentListView view){
		return view.replyUserId;
	}
	public static String setReplyUserId(WeShopCommentListView view,String replyUserId){
		view.replyUserId=replyUserId;
		return replyUserId;
	}

	public WeShopCommentListView(Context context){
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the first page, loaded by CommentLoadTask. */
	public void setData(BaseActivity activity,ActionItem actionItem,CommentResult result){
		this.activity=activity;
		this.actionItem=actionItem;
		listView=new ListView(activity);
		moreView=new TextView(activity);
		moreView.setText(R.string.ApplePleaseHelpForward);
		// Padding is given in pixels, 24 above and 24 below the text.
		moreView.setPadding(0,24,0,24);
		moreView.setGravity(android.view.Gravity.CENTER);
		moreView.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				loadMore();
			}
		});
		// The footer is added before setAdapter, which older ListView versions require for footer
		// views.
		listView.addFooterView(moreView);
		comments.addAll(result.comments);
		commentAdapter=new CommentAdapter(this,activity,comments);
		listView.setAdapter(commentAdapter);
		// The footer hides when the server marks the first page as the last.
		moreView.setVisibility(result.status.isLastPage?GONE:VISIBLE);
		addView(listView,new LayoutParams(LayoutParams.MATCH_PARENT,0,1));
		commentInput=new EditText(activity);
		commentInput.setHint(R.string.weibo_comment_hint);
		addView(commentInput,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
	}

	/** Loads the next page on a thread of its own and adds its comments; "more" goes after the last page. */
	private void loadMore(){
		new Thread(new Runnable(){
			public void run(){
				try{
					// Asks for page+1 with 20 comments per page; after the first page, for
					// example, it requests page 2.
					final CommentResult result=AppUtil.getComments(activity,actionItem.actionParam,page+1,20);
					// A failed status shows the error from this thread and leaves page, the list
					// and the footer unchanged.
					if(!result.status.success){
						AlertHelper.showError(activity,result.status.message,result.status);
						return;
					}
					// page and the list change only here on the handler's thread, and only after a
					// successful fetch.
					handler.post(new Runnable(){
						public void run(){
							page++;
							comments.addAll(result.comments);
							commentAdapter.notifyDataSetChanged();
							moreView.setVisibility(result.status.isLastPage?GONE:VISIBLE);
						}
					});
				}catch(Exception e){
					// Any exception thrown while fetching or parsing is reported with its message
					// and no status.
					e.printStackTrace();
					AlertHelper.showError(activity,e.getMessage(),null);
				}
			}
		}).start();
	}
}
