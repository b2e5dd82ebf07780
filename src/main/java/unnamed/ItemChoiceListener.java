package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CListFullView;

/**
 * Handles a choice from the action dialog.
 */
public final class ItemChoiceListener implements DialogInterface.OnClickListener
{
	private CListFullView view;
	
	private LoadResult result;
	
	private CharSequence[] choices;
	
	public ItemChoiceListener(CListFullView view, LoadResult aResult, CharSequence[] theChoices)
	{
		this.view = view;
		this.result = aResult;
		this.choices = theChoices;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	 {
		  // With N actions, indices 0 to N-1 open that action. Index N loads more only while
		  // isLastPage is false. Any other index does nothing.
		  if (paramInt < this.result.actions.size())
		  {
			  ActionItem action = (ActionItem)this.result.actions.get(paramInt);
			  AlertHelper.openAction(CListFullView.getActivity(this.view), action, null);
		  }
		  else if ((paramInt != this.result.actions.size()) || (this.result.isLastPage))
		  {
			  CharSequence[] choices = this.choices;
		  }
		  else new Thread(CListFullView.getLoadTask(this.view)).start();
	 }
}
