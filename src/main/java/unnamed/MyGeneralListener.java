/*
 * Receives map SDK callbacks. Every network state error is logged and shown as a long toast. A
 * permission state of 0 also shows the toast and clears the application's hasPermission flag.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2605853.MyApplication;
import cn.ralrotra.client2605853.R;

import com.baidu.mapapi.MKGeneralListener;

// 百度地图接口异常事件监听类
public final class MyGeneralListener implements MKGeneralListener {
	public final void onGetNetworkState(int iError) {
		AppUtil.logDebug("MyGeneralListener", "onGetNetworkState error is " + iError);
		Toast.makeText(MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.map_small_network_error), Toast.LENGTH_LONG).show();
	}

	public final void onGetPermissionState(int iError) {
		AppUtil.logDebug("MyGeneralListener", "onGetPermissionState error is " + iError);
		// Other permission codes are only logged.
		if (iError == 0) {
			//授权Key错误
			Toast.makeText(MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(R.string.map_small_network_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.hasPermission = false;
		}
	}
}
