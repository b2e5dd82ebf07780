package unnamed;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's check that its payment service is there (the SDK can't be had):
 * the stand-in service of OrderVerifier always is.
 */
public final class PayPermissionChecker {
	public PayPermissionChecker(Activity activity){
	}

	public boolean isAvailable(){
		return true;
	}
}
