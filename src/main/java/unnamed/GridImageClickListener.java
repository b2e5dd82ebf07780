/*
 * Opens the first action of the cell's item in the adapter's context; an item with no actions
 * ignores the tap.
 */
package unnamed;

import android.view.View;

/** A tap on a grid's cell opens its item's first action. */
final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter2 adapter;
	private ContentItem item;

	GridImageClickListener(GridImageAdapter2 adapter,ContentItem item){
		this.adapter=adapter;
		this.item=item;
	}

	@Override
	public final void onClick(View view){
		if(item.actions.size()>0)
			AlertHelper.openAction(adapter.context,(ActionItem)item.actions.get(0),null);
	}
}
