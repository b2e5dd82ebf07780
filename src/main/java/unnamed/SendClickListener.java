/*
 * Send button handler. When the message view has a send listener, it calls onSend and then hides
 * the soft keyboard using the input's window token. With no listener the click is ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.component.MySendMessage;

/**
 * 发送按钮点击事件
 */
public final class SendClickListener implements View.OnClickListener {

	private MySendMessage messageView;

	public SendClickListener(MySendMessage messageView) {
		this.messageView = messageView;
	}

	public final void onClick(View v) {
		if (MySendMessage.getSendListener(messageView) != null) {
			MySendMessage.getSendListener(messageView).onSend();

			MySendMessage.getInputManager(messageView).hideSoftInputFromWindow(
					MySendMessage.getInput(messageView).getWindowToken(), 0);
		}
	}
}
