/*
 * Reads the page's extras in onCreate, builds a fixed list of three share targets and shows them
 * in a ListView. Taps go to ShareItemClickListener. That listener and the other helpers reach the
 * extras, the handler, the progress dialog, the sharing flag and the share result through the
 * static accessors. The activity itself only fills these fields; the helpers read and change them.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ActionTile;
import unnamed.LoadingDialog;
import unnamed.NoopDialogListener;
import unnamed.ShareAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * The targets that a page (extras ActionItem, Title, ImageURL, Description) can be shared to; a
 * chosen one asks the server to share it (ShareTask).
 */
public class ShareActivity extends Activity{
	private ActionItem actionItem;
	private String title;
	private String imageUrl;
	private String description;
	/**
	 * Raw list of ShareItem. Its order is the display order, and the adapter receives this same
	 * list.
	 */
	private List items=new ArrayList();
	private Handler handler=new Handler();
	private LoadingDialog progressDialog;
	/**
	 * Changed only through setSharing; the activity never reads it itself.
	 */
	private boolean sharing;
	private ActionTile shareResult;

	public static ActionItem getActionItem(ShareActivity activity){
		return activity.actionItem;
	}
	public static String getTitle(ShareActivity activity){
		return activity.title;
	}
	public static String getImageUrl(ShareActivity activity){
		return activity.imageUrl;
	}
	public static String getDescription(ShareActivity activity){
		return activity.description;
	}
	public static List getItems(ShareActivity activity){
		return activity.items;
	}
	public static Handler getHandler(ShareActivity activity){
		return activity.handler;
	}
	public static LoadingDialog getProgressDialog(ShareActivity activity){
		return activity.progressDialog;
	}
	public static LoadingDialog setProgressDialog(ShareActivity activity,LoadingDialog progressDialog){
		activity.progressDialog=progressDialog;
		return progressDialog;
	}
	public static boolean isSharing(ShareActivity activity){
		return activity.sharing;
	}
	public static boolean setSharing(ShareActivity activity,boolean sharing){
		activity.sharing=sharing;
		return sharing;
	}
	public static ActionTile setShareResult(ShareActivity activity,ActionTile shareResult){
		activity.shareResult=shareResult;
		return shareResult;
	}
	public static ActionTile getShareResult(ShareActivity activity){
		return activity.shareResult;
	}

	/** An error dialog whose button only closes it. */
	public static void showError(ShareActivity activity,ShareActivity context,String message){
		new AlertDialog.Builder(context).setTitle(R.string.error).setMessage(message)
				.setPositiveButton(R.string.ok,new NoopDialogListener(activity)).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setTitle(R.string.share_title);
		// Each of these extras is null when the caller left it out; casting a null Serializable
		// does not throw.
		actionItem=(ActionItem)getIntent().getSerializableExtra("ActionItem");
		title=getIntent().getStringExtra("Title");
		imageUrl=getIntent().getStringExtra("ImageURL");
		description=getIntent().getStringExtra("Description");
		// Each target is given a distinct int, 1 to 3, in list order, which tells the targets
		// apart.
		items.add(new ShareItem(this,R.drawable.share_weixin,getString(R.string.share_weixin),1));
		items.add(new ShareItem(this,R.drawable.share_timeline,getString(R.string.share_timeline),2));
		items.add(new ShareItem(this,R.drawable.share_weibo,getString(R.string.share_weibo),3));
		ListView list=new ListView(this);
		// The adapter receives the activity twice, along with the list that onCreate has just
		// filled.
		list.setAdapter(new ShareAdapter(this,this,items));
		list.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(list);
	}
}
