/*
 * A row that holds a message box and a send button. The button's SendClickListener reaches the
 * box, the input method manager and the registered listener through the static getters. Until
 * setSendListener is called, that listener is null.
 */
package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.R;
import unnamed.SendClickListener;

/** A box to type a message in and its send button, which tells the send listener. */
public class MySendMessage extends LinearLayout {
	/** Sends what the box holds. */
	public interface OnSendListener {
		void onSend();
	}

	private EditText input;
	/**
	 * Fetched once from the context at construction, so the click listener can use it without a
	 * context of its own.
	 */
	private InputMethodManager inputManager;
	private OnSendListener sendListener;

	public static EditText getInput(MySendMessage view){
		return view.input;
	}
	public static InputMethodManager getInputManager(MySendMessage view){
		return view.inputManager;
	}
	public static OnSendListener getSendListener(MySendMessage view){
		return view.sendListener;
	}

	public MySendMessage(Context context){
		super(context);
		inputManager=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		input=new EditText(context);
		input.setHint(R.string.message_hint);
		// A width of 0 with weight 1 makes the box fill the width the button leaves; -2 is
		// WRAP_CONTENT for the height.
		addView(input,new LayoutParams(0,-2,1));
		Button send=new Button(context);
		send.setText(R.string.message_send);
		send.setOnClickListener(new SendClickListener(this));
		addView(send);
	}

	public void setSendListener(OnSendListener listener){
		sendListener=listener;
	}
}
