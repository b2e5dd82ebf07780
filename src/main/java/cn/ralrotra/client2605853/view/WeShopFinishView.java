/*
 * Builds the after-purchase page from the launching intent's extras and installs its key and
 * action callbacks on the activity. The result text depends on "buyok", which counts as false when
 * missing. The contact button appears only for a non-zero "toUID", which is passed to
 * UserClickListener.
 */
package cn.ralrotra.client2605853.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.FinishActionCallback;
import unnamed.FinishCallbackHandler;
import unnamed.MainClickListener;
import unnamed.OrderClickListener;
import unnamed.UserClickListener;

/**
 * The page after buying (action 200003, extras buyok, toUID the seller): bought or not yet paid;
 * home, my orders and, with a seller, contact the seller. Back gives the opener result 1.
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public static BaseActivity getActivity(WeShopFinishView view){
		return view.activity;
	}

	public WeShopFinishView(BaseActivity activity){
		super(activity);
		this.activity=activity;
		setOrientation(VERTICAL);
		// 0 is both the default for a missing extra and the value that hides the contact button.
		long toUid=activity.getIntent().getLongExtra("toUID",0);
		TextView message=new TextView(activity);
		message.setText(activity.getIntent().getBooleanExtra("buyok",false)?R.string.finish_bought:R.string.finish_not_paid);
		addView(message);
		addView(button(R.string.finish_home,new MainClickListener(this)));
		addView(button(R.string.finish_orders,new OrderClickListener(this)));
		if(toUid!=0)
			addView(button(R.string.finish_contact_seller,new UserClickListener(this,toUid)));
		// Key events and action results of the activity go to handlers built with this view.
		activity.keyCallback=new FinishCallbackHandler(this);
		activity.actionCallback=new FinishActionCallback(this);
	}

	private Button button(int text,View.OnClickListener listener){
		Button button=new Button(activity);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}
}
