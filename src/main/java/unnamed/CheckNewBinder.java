/*
 * An Android Binder type tied to CheckNewService, with no members beyond Binder's own.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client2605853.CheckNewService;

public final class CheckNewBinder extends Binder {
	public CheckNewBinder(CheckNewService service){}
}
