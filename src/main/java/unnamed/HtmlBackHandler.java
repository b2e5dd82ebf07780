/*
 * Steps the web view's history back one page, and only when there is no earlier page asks with yes
 * and no buttons whether to leave.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import cn.ralrotra.client2605853.R;

/** The back button of HTML mode's toolbar: a step back in the page's history, or, on its first page, the question whether to exit the app. */
final class HtmlBackHandler implements View.OnClickListener {
	final HtmlPageInitializer initializer;

	HtmlBackHandler(HtmlPageInitializer initializer){
		this.initializer=initializer;
	}

	public final void onClick(View v){
		WebView webView=initializer.loader.activity.webView;
		// canGoBack is checked on every tap, so the dialog shows only on the first page of the web
		// view's history.
		if(webView.canGoBack())
			webView.goBack();
		else
			new AlertDialog.Builder(initializer.loader.activity).setIcon(R.drawable.icon).setTitle(R.string.confirm_title)
					.setMessage(R.string.exit_confirm_message)
					.setPositiveButton(R.string.yes,new ExitConfirmListener(this))
					.setNegativeButton(R.string.no,null).show();
	}
}
