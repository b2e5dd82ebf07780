/*
 * Bundles a grouped flag with an item group and an action group into one Serializable value that a
 * screen receives.
 */
package unnamed;

import java.io.Serializable;

/**
 * The group that an opened action belongs to, handed to its screen: an item group of the menu, or
 * an action group of a module page.
 */
public final class InnerItem implements Serializable {
	public boolean grouped;
	public ItemGroup itemGroup;
	public ActionGroup actionGroup;

	public InnerItem(boolean grouped,ItemGroup itemGroup,ActionGroup actionGroup){
		this.grouped=grouped;
		this.itemGroup=itemGroup;
		this.actionGroup=actionGroup;
	}
}
