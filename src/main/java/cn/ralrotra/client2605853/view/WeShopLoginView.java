/*
 * Builds the phone-code login form, and gives three listener classes access to its fields through
 * static accessors. LoginSendCodeClickListener is built with this view and attached to sendButton.
 * LoginClickListener2 and LoginSubmitClickListener serve the two login buttons. The Handler is
 * created while the view is being built, so work posted to it runs on that thread, and showMessage
 * reports results in a dialog.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.LoginClickListener2;
import unnamed.LoginSendCodeClickListener;
import unnamed.LoginSubmitClickListener;

/**
 * The shop's login by phone code (action 242): the phone number, a button that has the server send
 * a code to it, the code and the login; a second button logs in to the shop of
 * MyApplication.sourceId. The server's answers show in a dialog.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler=new Handler();
	private InputMethodManager inputMethodManager;
	private EditText phoneInput;
	private EditText codeInput;
	private Button sendButton;

	public static BaseActivity getActivity(WeShopLoginView view){
		return view.activity;
	}
	public static Handler getHandler(WeShopLoginView view){
		return view.handler;
	}
	public static InputMethodManager getInputMethodManager(WeShopLoginView view){
		return view.inputMethodManager;
	}
	public static EditText getPhoneInput(WeShopLoginView view){
		return view.phoneInput;
	}
	public static EditText getCodeInput(WeShopLoginView view){
		return view.codeInput;
	}
	public static Button getSendButton(WeShopLoginView view){
		return view.sendButton;
	}

	public WeShopLoginView(Context context){
		super(context);
		// The context must be a BaseActivity; any other context makes this cast throw
		// ClassCastException.
		activity=(BaseActivity)context;
		inputMethodManager=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		setOrientation(VERTICAL);
		phoneInput=new EditText(context);
		phoneInput.setHint(R.string.phone_hint);
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		addView(phoneInput,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		LinearLayout codeRow=new LinearLayout(context);
		codeInput=new EditText(context);
		codeInput.setHint(R.string.phone_code_hint);
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The code field takes all the width the send button leaves over.
		codeRow.addView(codeInput,new LayoutParams(0,-2,1));
		sendButton=new Button(context);
		sendButton.setText(R.string.phone_send_code);
		sendButton.setOnClickListener(new LoginSendCodeClickListener(this));
		codeRow.addView(sendButton);
		addView(codeRow,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		Button loginButton=new Button(context);
		loginButton.setText(R.string.phone_login);
		loginButton.setOnClickListener(new LoginClickListener2(this));
		addView(loginButton,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		Button submitButton=new Button(context);
		submitButton.setText(R.string.phone_shop_login);
		submitButton.setOnClickListener(new LoginSubmitClickListener(this));
		addView(submitButton,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
	}

	/** Shows a message of the server in a dialog. */
	public static void showMessage(WeShopLoginView view,BaseActivity activity,String message){
		// No dialog is shown once the activity is finishing, so a late server answer is dropped.
		if(!activity.isFinishing())
			new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok,null).show();
	}
}
