/*
 * Dispatches an ActionItem to a screen. openAction switches on actionType and does one of three
 * things: it starts an activity with the item as an extra, it starts a load task, or, for screens
 * that report back, it starts an activity for request code 60234. The five-argument overload
 * stores a result listener on the BaseActivity before it dispatches, so the listener is in place
 * before that screen returns. The dialog helpers show messages and error choices, and showError
 * moves to the UI thread itself.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.ManageAccountActivity;
import cn.ralrotra.client2605853.OptionListActivity;
import cn.ralrotra.client2605853.PaylistActivity;
import cn.ralrotra.client2605853.HtmlModeActivity;
import cn.ralrotra.client2605853.PhoneGap;
import cn.ralrotra.client2605853.MediaPlayerActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.UserInfoActivity;
import cn.ralrotra.client2605853.main;
import cn.ralrotra.client2605853.WeShopArgueActivity;
import cn.ralrotra.client2605853.WeShopPayActivity;

/**
 * Opens actions in the screens that their type gives, and shows the app's error dialogs.
 */
public final class AlertHelper {
	/** Opens an action; a group that it belongs to comes with it as inner. */
	public static void openAction(Context context,ActionItem item,InnerItem inner){
		// Unknown types, and 0, fall through to default and load as a list.
		switch(item.actionType){
		case 210: // receiver addresses, a screen that loads itself
		case ActionItem.TYPE_URL:
		case ActionItem.TYPE_CONTENT:
		case ActionItem.TYPE_COMMODITY:
		case ActionItem.TYPE_WEIBO:
		case ActionItem.TYPE_SHOP_ITEM:
		case ActionItem.TYPE_PHONE_LOGIN:
		case ActionItem.TYPE_FORM:
		// These types all open BaseActivity with the item and inner as extras; inner is put even
		// when it is null.
		case 230:
			// in the screen of an action, which loads it itself, as a list opens (ListOpenTask)
			context.startActivity(new Intent(context,BaseActivity.class).putExtra("ActionItem",item).putExtra("InnerItem",inner));
			break;
		case ActionItem.TYPE_MESSAGES:
			// The task cases share the arguments context, item, 0, inner, null, null. The
			// exception is OrderDetailLoadTask, which is passed 1.
			new MessageActionTask(context,item,0,inner,null,null).execute();
			break;
		case ActionItem.TYPE_LAST_MESSAGES:
			new MessageItemLoadTask(context,item,0,inner,null,null).execute();
			break;
		case ActionItem.TYPE_OPTION_LIST:
			// HideAccount takes main's static setting at the moment of the call.
			context.startActivity(new Intent(context,OptionListActivity.class).putExtra("isExtends",true).putExtra("HideAccount",main.hideAccount));
			break;
		case ActionItem.TYPE_WEB_APP:
			// Only the url goes along; the rest of the item is not passed.
			context.startActivity(new Intent(context,PhoneGap.class).putExtra("url",item.url));
			break;
		case ActionItem.TYPE_HTML_MODE:
			// Both extras are null when the action's JSON had no webMode or advInfo.
			context.startActivity(new Intent(context,HtmlModeActivity.class).putExtra("WebModeInfo",item.webMode).putExtra("advInfo",item.advInfo));
			break;
		case 250:
			// the cart: loaded, then shown in a new BaseActivity
			new OrderCartLoadTask(context,item,0,inner,null,null).execute();
			break;
		case ActionItem.TYPE_PAYLIST:
			// paying for a server action: its uiControl comes back to the screen that opened it
			((Activity)context).startActivityForResult(new Intent(context,PaylistActivity.class).putExtra("ActionItem",item),60234);
			break;
		case 232: // my orders, a screen that loads itself
			new PostRequestTask(context,item,0,inner,null,null).execute();
			break;
		case ActionItem.TYPE_COMMENTS:
			new CommentLoadTask(context,item,0,inner,null,null).execute();
			break;
		case ActionItem.TYPE_MEDIA:
			context.startActivity(new Intent(context,MediaPlayerActivity.class).putExtra("ActionItem",item));
			break;
		case ActionItem.TYPE_ORDER_DETAIL:
			new OrderDetailLoadTask(context,item,1,inner,null,null).execute();
			break;
		case ActionItem.TYPE_ORDER_APPEAL:
			((Activity)context).startActivityForResult(new Intent(context,WeShopArgueActivity.class).putExtra("ActionItem",item),60234);
			break;
		case ActionItem.TYPE_ORDER_EVALUATION:
			((Activity)context).startActivityForResult(new Intent(context,BaseActivity.class).putExtra("ActionItem",item),60234);
			break;
		case ActionItem.TYPE_ORDER_CLOSE:
			// the order list that it was opened from reloads with its own query
			new OrderCloseTask(context,item,((BaseActivity)context).actionItem.actionParam).execute();
			break;
		case ActionItem.TYPE_ORDER_PAY:
			// paid, the pay screen answers 60235, on which the orders reload
			Uri order=Uri.parse("?"+item.actionParam);
			((Activity)context).startActivityForResult(new Intent(context,WeShopPayActivity.class).putExtra("TID",Long.parseLong(order.getQueryParameter("TID")))
					.putExtra("TIDs",order.getQueryParameter("TIDs")).putExtra("toUID",Long.parseLong(order.getQueryParameter("toUID")))
					.putExtra("requestCode",60235),60234);
			break;
		default:
			// a list: loaded, then shown in a new BaseActivity
			new ListOpenTask(context,item,"",0,inner,null,null).execute();
			break;
		}
	}

	/**
	 * Opens an action whose screen, opened for a result (60234), tells listener, which becomes the
	 * activity's resultListener (an order's actions).
	 */
	public static void openAction(Context context,ActionItem item,ActivityResultListener listener,InnerItem inner,Object container){
		// A null listener, or a context that is not a BaseActivity, leaves any earlier
		// resultListener in place rather than clearing it.
		if(listener!=null&&context instanceof BaseActivity)
			((BaseActivity)context).resultListener=listener;
		openAction(context,item,inner);
	}

	/** Opens the account action; hideAccount "1" or "0" is the home's setting. */
	public static void openAccountAction(Context context,ActionItem item,String hideAccount,InnerItem inner,Object container){
		// hidden: only the user's info; otherwise the screens that manage the account
		context.startActivity(new Intent(context,"1".equals(hideAccount)?UserInfoActivity.class:ManageAccountActivity.class).putExtra("isExtends",true));
	}

	/** Shows a text in a dialog with an OK button; listener (may be null) is told of the button. */
	public static void showContent(Activity activity,String content,DialogInterface.OnClickListener listener){
		// With a null listener, the OK button only closes the dialog.
		new AlertDialog.Builder(activity).setMessage(content).setPositiveButton(R.string.ok,listener).show();
	}

	/** Shows a server's or a connection's error; may be called from any thread. */
	public static void showError(final Activity activity,final String message,LoadResult status){
		// A dialog has to be built on the UI thread, so the work is posted through runOnUiThread,
		// and ErrorDialogRunnable shows it with the status and message.
		activity.runOnUiThread(new ErrorDialogRunnable(status,activity,message));
	}

	/** The choices that a failed load offers: the titles of its actions, then retry. */
	public static CharSequence[] getChoices(Context context,LoadResult result){
		// There is one slot per action plus one for retry, so retry is always last, at index
		// actions.size(). Example: two actions give 3 choices, with titles at 0 and 1 and retry at
		// 2; with no actions the only choice is retry.
		CharSequence[] choices=new CharSequence[result.actions.size()+1];
		for(int i=0;i<result.actions.size();i++)
			choices[i]=((ActionItem)result.actions.get(i)).title;
		choices[result.actions.size()]=context.getString(R.string.common_button_retry);
		return choices;
	}
}
