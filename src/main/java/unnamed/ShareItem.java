/*
 * A share target: its label, its icon resource, and the type code that ShareTask sends as
 * sharetype.
 */
package unnamed;

import cn.ralrotra.client2605853.ShareActivity;

public final class ShareItem {
	String label;
	Integer iconRes;
	int type;
	
	public ShareItem(ShareActivity activity,Integer iconRes, String label,int type) {
		this.iconRes = iconRes;
		this.label = label;
		this.type = type;
	}
}
