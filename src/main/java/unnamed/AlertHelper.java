package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.ManageAccountActivity;
import cn.ralrotra.client2605853.OptionListActivity;
import cn.ralrotra.client2605853.HtmlModeActivity;
import cn.ralrotra.client2605853.PhoneGap;
import cn.ralrotra.client2605853.MediaPlayerActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.UserInfoActivity;

/**
 * Opens actions in the screens that their type gives, and shows the app's error dialogs.
 */
public final class AlertHelper {
	/** Opens an action; a group that it belongs to comes with it as inner. */
	public static void openAction(Context context,ActionItem item,InnerItem inner){
		switch(item.actionType){
		case 210: // receiver addresses, a screen that loads itself
		case ActionItem.TYPE_URL:
		case ActionItem.TYPE_CONTENT:
		case ActionItem.TYPE_COMMODITY:
			// in the screen of an action, as a list opens (ListOpenTask)
			context.startActivity(new Intent(context,BaseActivity.class).putExtra("ActionItem",item).putExtra("InnerItem",inner));
			break;
		case ActionItem.TYPE_MESSAGES:
			new MessageActionTask(context,item,0,inner,null,null).execute();
			break;
		case ActionItem.TYPE_LAST_MESSAGES:
			new MessageItemLoadTask(context,item,0,inner,null,null).execute();
			break;
		case ActionItem.TYPE_PHONE_LOGIN:
			context.startActivity(new Intent(context,BaseActivity.class).putExtra("ActionItem",item).putExtra("InnerItem",inner));
			break;
		case ActionItem.TYPE_OPTION_LIST:
			context.startActivity(new Intent(context,OptionListActivity.class).putExtra("isExtends",true));
			break;
		case ActionItem.TYPE_WEB_APP:
			context.startActivity(new Intent(context,PhoneGap.class).putExtra("url",item.url));
			break;
		case ActionItem.TYPE_HTML_MODE:
			context.startActivity(new Intent(context,HtmlModeActivity.class).putExtra("WebModeInfo",item.webMode).putExtra("advInfo",item.advInfo));
			break;
		case 250:
			// the cart: loaded, then shown in a new BaseActivity
			new OrderCartLoadTask(context,item,0,inner,null,null).execute();
			break;
		case 230:
			// buying an item now: the screen loads its order itself
			context.startActivity(new Intent(context,BaseActivity.class).putExtra("ActionItem",item).putExtra("InnerItem",inner));
			break;
		case ActionItem.TYPE_FORM:
			// a form: the screen loads it itself (ActionView)
			context.startActivity(new Intent(context,BaseActivity.class).putExtra("ActionItem",item).putExtra("InnerItem",inner));
			break;
		case ActionItem.TYPE_MEDIA:
			context.startActivity(new Intent(context,MediaPlayerActivity.class).putExtra("ActionItem",item));
			break;
		default:
			// a list: loaded, then shown in a new BaseActivity
			new ListOpenTask(context,item,"",0,inner,null,null).execute();
			break;
		}
	}

	/** Opens the account action; hideAccount "1" or "0" is the home's setting. */
	public static void openAccountAction(Context context,ActionItem item,String hideAccount,InnerItem inner,Object container){
		// hidden: only the user's info; otherwise the screens that manage the account
		context.startActivity(new Intent(context,"1".equals(hideAccount)?UserInfoActivity.class:ManageAccountActivity.class).putExtra("isExtends",true));
	}

	/** Shows a server's or a connection's error; may be called from any thread. */
	public static void showError(final Activity activity,final String message,LoadResult status){
		activity.runOnUiThread(new ErrorDialogRunnable(status,activity,message));
	}

	/** The choices that a failed load offers: the titles of its actions, then retry. */
	public static CharSequence[] getChoices(Context context,LoadResult result){
		CharSequence[] choices=new CharSequence[result.actions.size()+1];
		for(int i=0;i<result.actions.size();i++)
			choices[i]=((ActionItem)result.actions.get(i)).title;
		choices[result.actions.size()]=context.getString(R.string.common_button_retry);
		return choices;
	}
}
