/*
 * Holds the title and type code for one row of the option list.
 */
package unnamed;

import cn.ralrotra.client2605853.OptionListActivity;

//焦点列表项
public final class OptionItem {
	
	public OptionItem(OptionListActivity owner, String title, int type) {
		// Field initializers run before this body, so the passed values replace the defaults.
		this.title = title;
		this.type = type;
	}

	// 标题
	String title = "";
	// 类型
	int type = 0;
	
}
