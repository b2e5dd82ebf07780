/*
 * Handles a tap in a choice dialog built from a load result. Positions below the action count open
 * that action through AlertHelper. The position equal to the action count starts the list's load
 * task on a new thread, unless the result is the last page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CListFullView;

public final class ItemChoiceListener implements DialogInterface.OnClickListener
{
	private CListFullView view;
	
	private LoadResult result;
	
	private CharSequence[] choices;
	
	public ItemChoiceListener(CListFullView view, LoadResult result, CharSequence[] choices)
	{
		this.view = view;
		this.result = result;
		this.choices = choices;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	 {
		  // With 3 actions, which 0 to 2 opens an action, and which 3 loads more only while
		  // isLastPage is false.
		  if (which < this.result.actions.size())
		  {
			  ActionItem action = (ActionItem)this.result.actions.get(which);
			  AlertHelper.openAction(CListFullView.getActivity(this.view), action, null);
		  }
		  else if ((which != this.result.actions.size()) || (this.result.isLastPage))
		  {
			  CharSequence[] choices = this.choices;
		  }
		  else new Thread(CListFullView.getLoadTask(this.view)).start();
	 }
}
