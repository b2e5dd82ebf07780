package cn.ralrotra.client2605853;

import android.app.Activity;

/** PLACEHOLDER for issue 18's pay screen: only the class that CartSubmitTask starts (extra TIDs). */
public class WeShopPayActivity extends Activity {
}
