/*
 * Keeps the adapter only to reach its activity when the tap comes, and the action opened is the
 * one the row was built with.
 */
package unnamed;

import android.view.View;

/** Opens the action of the commodity row tapped. */
final class CommodityItemClickListener implements View.OnClickListener {
	private CommodityDetailAdapter adapter;
	private CommodityItem item;

	CommodityItemClickListener(CommodityDetailAdapter adapter,CommodityItem item){
		this.adapter=adapter;
		this.item=item;
	}

	@Override
	public final void onClick(View v){
		AlertHelper.openAction(adapter.activity,item.action,null);
	}
}
