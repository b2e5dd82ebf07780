package unnamed;

import android.content.Context;

/**
 * Resource and image helpers.
 */
public final class BitmapUtil {
	/** The id of the app's layout of that name, 0 if there is none. */
	public static int getLayoutId(Context context,String name){
		return context.getResources().getIdentifier(name,"layout",context.getPackageName());
	}
}
