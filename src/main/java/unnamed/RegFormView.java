/*
 * Registration form view that inflates the registration layout into itself and looks up the
 * username, password, phone and email fields. It attaches a RegClickListener bound to those fields
 * to the register text view, then sets the activity title. It keeps the activity so RegTask can
 * reach it through the listener's form field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.RegActivity;

public final class RegFormView extends RelativeLayout {
	
   final RegActivity activity;
	
   public RegFormView(RegActivity activity,Context context) {
	    super(context);
	    this.activity = activity;
	    
		inflate(context,R.layout.form_reg, this);
		
	    EditText userNameEdit = (EditText) findViewById(R.id.reg_username);
		EditText passwordEdit = (EditText) findViewById(R.id.reg_password);
	    EditText phoneEdit = (EditText) findViewById(R.id.PhoneEdit);
		EditText emailEdit = (EditText) findViewById(R.id.EmailEdit);
		
		TextView regTextView = (TextView) findViewById(R.id.RegTextView);
		regTextView.setOnClickListener(new RegClickListener(this,activity,userNameEdit,passwordEdit,phoneEdit,emailEdit));
		
		activity.showTitle(this.getResources().getString(R.string.reg_title), null);
	}
}
