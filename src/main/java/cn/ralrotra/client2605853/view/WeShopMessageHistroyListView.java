/*
 * Shows one conversation as a paged, newest-first list, with a preview panel laid over the list's
 * top and a send box below it. setData must run first: it sets the activity, the first page and
 * its page count, and the HistoryPreviewPanel adapter. Later pages come through addPage, which
 * runs on the handler's thread and either appends a page or steps page back. A sent message comes
 * back through addSent and goes to the front. The public static accessors give other classes the
 * private state, and messages is the one list that every path changes.
 */
package cn.ralrotra.client2605853.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.AlertHelper;
import unnamed.HistoryPreviewPanel;
import unnamed.MessageHistoryLoadTask;
import unnamed.MessageHistoryLoader;
import unnamed.MessageSendTask;
import unnamed.PageResult;

/**
 * The messages with a user (action 240, actionParam "&toUID=<id>"), newest first, 10 a page; the
 * "more" row loads older ones. A message tapped slides down in the preview panel; the box below
 * sends a new one.
 */
public class WeShopMessageHistroyListView extends LinearLayout implements MySendMessage.OnSendListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private Handler handler=new Handler();
	private ListView listView;
	private HistoryPreviewPanel panel;
	/**
	 * One list shared by every path: setData and addPage append at the end, addSent inserts at
	 * index 0, and each change is followed by notifyDataSetChanged on panel.
	 */
	private ArrayList messages=new ArrayList();
	private MessageHistoryLoader loader=new MessageHistoryLoader(this);
	/**
	 * The page last asked for. It starts at 1 because setData's result is page one; addPage moves
	 * it back by one when a load fails.
	 */
	private int page=1;
	/**
	 * Set only from a result that succeeded: the first one in setData, then each good page in
	 * addPage.
	 */
	private int pageCount;
	private LinearLayout previewPanel;
	private ImageView previewImage;
	private TextView previewTitle;
	private TextView previewTime;
	private LinearLayout closeView;
	private ImageView arrowView;
	private MySendMessage sendView;

	public static BaseActivity getActivity(WeShopMessageHistroyListView view){
		return view.activity;
	}
	public static ActionItem getActionItem(WeShopMessageHistroyListView view){
		return view.actionItem;
	}
	public static ArrayList getMessages(WeShopMessageHistroyListView view){
		return view.messages;
	}
	public static int getPage(WeShopMessageHistroyListView view){
		return view.page;
	}
	/**
	 * Pre-increment, so the new number is returned. From 1 it returns 2.
	 */
	public static int nextPage(WeShopMessageHistroyListView view){
		return ++view.page;
	}
	/**
	 * True while pages remain. Page 1 of 3 gives true; after two calls to nextPage, page 3 of 3
	 * gives false.
	 */
	public static boolean hasMore(WeShopMessageHistroyListView view){
		return view.page<view.pageCount;
	}
	/**
	 * A new task on every call, but all of them share this view's single loader.
	 */
	public static MessageHistoryLoadTask getLoadTask(WeShopMessageHistroyListView view){
		return new MessageHistoryLoadTask(view.loader);
	}
	public static MySendMessage getSendView(WeShopMessageHistroyListView view){
		return view.sendView;
	}
	public static LinearLayout getPreviewPanel(WeShopMessageHistroyListView view){
		return view.previewPanel;
	}
	public static ImageView getPreviewImage(WeShopMessageHistroyListView view){
		return view.previewImage;
	}
	public static TextView getPreviewTitle(WeShopMessageHistroyListView view){
		return view.previewTitle;
	}
	public static TextView getPreviewTime(WeShopMessageHistroyListView view){
		return view.previewTime;
	}
	public static LinearLayout getCloseView(WeShopMessageHistroyListView view){
		return view.closeView;
	}
	public static ImageView getArrowView(WeShopMessageHistroyListView view){
		return view.arrowView;
	}

	public WeShopMessageHistroyListView(Context context){
		super(context);
		setOrientation(VERTICAL);
		// The list and the preview panel share a FrameLayout so the panel, pinned to the top,
		// covers the list's upper part instead of pushing it down.
		FrameLayout frame=new FrameLayout(context);
		listView=new ListView(context);
		frame.addView(listView);
		previewPanel=new LinearLayout(context);
		previewPanel.setOrientation(VERTICAL);
		previewPanel.setGravity(Gravity.CENTER_HORIZONTAL);
		previewPanel.setBackgroundResource(R.color.message_preview);
		// Starts hidden; nothing in this class makes it visible.
		previewPanel.setVisibility(GONE);
		previewImage=new ImageView(context);
		previewPanel.addView(previewImage,new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		previewTitle=new TextView(context);
		previewPanel.addView(previewTitle);
		previewTime=new TextView(context);
		previewPanel.addView(previewTime);
		closeView=new LinearLayout(context);
		closeView.setGravity(Gravity.CENTER);
		arrowView=new ImageView(context);
		arrowView.setImageResource(R.drawable.message_arrow);
		closeView.addView(arrowView);
		TextView close=new TextView(context);
		close.setText(R.string.message_close);
		closeView.addView(close);
		previewPanel.addView(closeView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		frame.addView(previewPanel,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.TOP));
		// A height of 0 with weight 1 lets the frame take all the height the send box leaves.
		addView(frame,new LayoutParams(LayoutParams.MATCH_PARENT,0,1));
		sendView=new MySendMessage(context);
		// Registers this view, so a send in the box reaches onSend.
		sendView.setSendListener(this);
		addView(sendView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the first page. Its messages are read now, so the screen answers 60235: the last
	 * messages that opened it reload their unread counts.
	 */
	public void setData(BaseActivity activity,PageResult result,ActionItem actionItem){
		this.activity=activity;
		this.actionItem=actionItem;
		messages.addAll(result.items);
		pageCount=result.pageCount;
		// Built only here, because the adapter needs the activity, which is known only once
		// setData runs.
		panel=new HistoryPreviewPanel(activity,this);
		listView.setAdapter(panel);
		activity.setResult(60235);
	}

	/**
	 * Called on the loading thread with the next page, null if it failed to load: its messages join
	 * the list on the UI thread; after a failure "more" asks for the same page again.
	 */
	public static void addPage(final WeShopMessageHistroyListView view,final PageResult result){
		// Hands the work to the thread the view was built on, so messages, page and the adapter
		// change only there, never on the loading thread.
		view.handler.post(new Runnable(){
			public void run(){
				// Both a null result and a status without success count as a failure.
				if(result!=null&&result.status.success){
					view.messages.addAll(result.items);
					view.pageCount=result.pageCount;
				}else{
					// Undoes the step taken for the failed request. If page 2 fails, page goes
					// back to 1, so the next nextPage asks for 2 again.
					view.page--;
					// A null result rolls back silently; only a result with a status shows its
					// message.
					if(result!=null)
						AlertHelper.showError(view.activity,result.status.message,result.status);
				}
				// Runs on both branches, so the rows and the "more" row are redrawn after a
				// failure too.
				view.panel.notifyDataSetChanged();
			}
		});
	}

	/** A message sent: it comes first, and the box empties. */
	public static void addSent(WeShopMessageHistroyListView view,PageResult result){
		// Index 0 keeps the sent items in their own order, ahead of every older message.
		view.messages.addAll(0,result.items);
		view.panel.notifyDataSetChanged();
		// The box is cleared only after the message is in the list.
		MySendMessage.getInput(view.sendView).setText("");
	}

	@Override
	public void onSend(){
		// Sends the text as it reads when the send is tapped; the task gets this view and one
		// string.
		new MessageSendTask(this).execute(MySendMessage.getInput(sendView).getText().toString());
	}
}
