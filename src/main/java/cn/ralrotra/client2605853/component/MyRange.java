/*
 * A horizontal quantity picker: a "-" button, a number field and a "+" button. The click listeners
 * and the text watcher live in unnamed and reach this view's field, maximum and listeners through
 * the static getters. getValue reads whatever text the field holds, and setMax clamps the shown
 * count down to the new ceiling.
 */
package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.DecreaseClickListener;
import unnamed.IncreaseClickListener;
import unnamed.QuantityChangeListener;
import unnamed.RangeTextWatcher;

/** A count from 1 to its maximum: "-", the typed number and "+"; each new count goes to its change listener. */
public class MyRange extends LinearLayout {
	/**
	 * The only holder of the count, stored as text; every read goes through getValue's parse.
	 */
	private EditText input;
	/**
	 * Starts at 99999, and setMax never raises it above that.
	 */
	private int max=99999;
	private QuantityChangeListener changeListener;
	private QuantityChangeListener decreaseListener;
	private QuantityChangeListener increaseListener;

	public static EditText getInput(MyRange range){
		return range.input;
	}
	public static int getMax(MyRange range){
		return range.max;
	}
	public static QuantityChangeListener getChangeListener(MyRange range){
		return range.changeListener;
	}
	public static QuantityChangeListener getDecreaseListener(MyRange range){
		return range.decreaseListener;
	}
	public static QuantityChangeListener getIncreaseListener(MyRange range){
		return range.increaseListener;
	}

	/**
	 * The children are added left to right in this order, which fixes the layout as "-", field,
	 * "+".
	 */
	public MyRange(Context context,AttributeSet attrs){
		super(context,attrs);
		Button decrease=new Button(context);
		decrease.setText("-");
		decrease.setOnClickListener(new DecreaseClickListener(this));
		addView(decrease);
		input=new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The count starts at 1, the same value getValue falls back to.
		input.setText("1");
		input.addTextChangedListener(new RangeTextWatcher(this));
		// A width of 0 with weight 1 makes the field take all the width the two buttons leave.
		addView(input,new LayoutParams(0,LayoutParams.WRAP_CONTENT,1));
		Button increase=new Button(context);
		increase.setText("+");
		increase.setOnClickListener(new IncreaseClickListener(this));
		addView(increase);
	}

	/** The count shown; 1 while the field holds no number. */
	public int getValue(){
		// Parsing fails on an empty field or on digits beyond the int range, and either case reads
		// as 1.
		try{
			return Integer.parseInt(input.getText().toString());
		}catch(NumberFormatException e){
			return 1;
		}
	}

	/** A new maximum (at most 99999); a count above it comes down to it. */
	public void setMax(int max){
		// For example, setMax(200000) stores 99999, and setMax(5) while the field shows 8 rewrites
		// it to "5". That setText also fires the field's RangeTextWatcher.
		this.max=Math.min(max,99999);
		if(getValue()>this.max)
			input.setText(String.valueOf(this.max));
	}

	public void setChangeListener(QuantityChangeListener listener){
		changeListener=listener;
	}
}
