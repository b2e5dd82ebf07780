package unnamed;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import cn.ralrotra.client2605853.R;

/** Back in HTML mode's page: a step back in its history, or, on its first page, the question whether to exit the app. */
final class HtmlBackHandler implements View.OnKeyListener {
	final HtmlPageInitializer initializer;

	HtmlBackHandler(HtmlPageInitializer initializer){
		this.initializer=initializer;
	}

	public final boolean onKey(View v,int keyCode,KeyEvent event){
		if(keyCode!=KeyEvent.KEYCODE_BACK)
			return false;
		if(event.getAction()==KeyEvent.ACTION_DOWN){
			WebView webView=initializer.loader.activity.webView;
			if(webView.canGoBack())
				webView.goBack();
			else
				new AlertDialog.Builder(initializer.loader.activity).setIcon(R.drawable.icon).setTitle(R.string.confirm_title)
						.setMessage(R.string.exit_confirm_message)
						.setPositiveButton(R.string.yes,new ExitConfirmListener(this))
						.setNegativeButton(R.string.no,null).show();
		}
		return true;
	}
}
