package unnamed;

import android.app.Activity;

/**
 * Stand-in for the UnionPay plugin's start (the plugin can't be had): the plugin is not installed,
 * so it starts nothing and answers -1, as the plugin's helper does when it is missing.
 */
public final class PayResultChecker {
	public static int check(Activity activity,String spId,String sysProvider,String tn,String mode){
		return -1;
	}
}
