/*
 * Registers with MyApplication and shows a RegFormView that is given this activity as both its
 * context and its owner.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.os.Bundle;

import unnamed.RegFormView;

/**
 * The registration form; a registration that the server accepts is stored as a login and the
 * screen ends with RESULT_OK.
 */
public class RegActivity extends Activity {
	public void showTitle(String title,String subtitle){
		// A null subtitle leaves the title alone. For example, ("Login", "Step 2") gives "Login -
		// Step 2".
		setTitle(subtitle==null?title:title+" - "+subtitle);
	}

	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(new RegFormView(this,this));
	}
}
