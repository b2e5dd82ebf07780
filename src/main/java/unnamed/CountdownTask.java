/*
 * Runs itself once directly, then reposts itself every 1000 ms on the view's handler until left
 * reaches zero.
 */
package unnamed;

import android.widget.Button;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopLoginView;

/**
 * Counts the phone login's send-code button down from the given seconds, one a second, while it
 * can't be pressed; then it can send again. The seconds tick on the view's handler.
 */
public final class CountdownTask implements Runnable {
	private WeShopLoginView view;
	private int left;

	public CountdownTask(WeShopLoginView view){
		this.view=view;
	}

	/**
	 * Only seconds[0] is read. The first tick runs on the calling thread, so this must be called
	 * on the button's UI thread.
	 */
	public void execute(Integer... seconds){
		left=seconds[0].intValue();
		run();
	}

	@Override
	public void run(){
		Button button=WeShopLoginView.getSendButton(view);
		// With 3 seconds the button shows 3, 2 and 1 a second apart, and it is enabled again about
		// three seconds after execute.
		if(left>0){
			button.setEnabled(false);
			button.setText(button.getContext().getString(R.string.phone_code_countdown,left));
			left--;
			WeShopLoginView.getHandler(view).postDelayed(this,1000);
		}else{
			button.setEnabled(true);
			button.setText(R.string.phone_send_code);
		}
	}
}
