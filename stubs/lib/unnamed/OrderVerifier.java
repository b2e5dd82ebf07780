package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay SDK's payment service (the SDK and the payer's account can't be had). It
 * takes the order string and answers on the handler, as the service does, with a message of the
 * given what and obj "resultStatus={NNNN};memo={..};result={..}": cancelled (6001) with an empty
 * result, unless a test's own call set it paid, then 9000 with the order string and success="true".
 */
public final class OrderVerifier {
	private static boolean paid;

	/** Only tests call this. */
	public static void setPaid(boolean paid){
		OrderVerifier.paid=paid;
	}

	/** Hands the order to the service; false when there is no order to pay. */
	public boolean verify(String order,Handler handler,int what,Activity activity){
		if(order==null||order.equals(""))
			return false;
		String result=paid?"resultStatus={9000};memo={};result={"+order+"&success=\"true\"}"
				:"resultStatus={6001};memo={The payment was cancelled};result={}";
		handler.sendMessage(handler.obtainMessage(what,result));
		return true;
	}
}
