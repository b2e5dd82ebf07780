package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client2605853.view.ActionView;

/**
 * Keeps each checkbox field's selection as one comma-terminated string in the view's checked
 * values. For example, checking a and then b gives "a,b,".
 */
public final class CheckedChangeListener implements
		CompoundButton.OnCheckedChangeListener
{
	private ActionView view;
	private FormField field;
	
	public CheckedChangeListener(ActionView view, FormField field)
	{
		this.view = view;
		this.field = field;
	}
	
	/**
	 * Called when the checked state of a compound button has changed.
	 * 
	 * @param buttonView
	 *            The compound button view whose state has changed.
	 * @param isChecked
	 *            The new checked state of buttonView.
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		// The tag of each checkbox must be the CatalogItem it stands for.
		CatalogItem item = (CatalogItem) buttonView.getTag();
		int i;
		if (isChecked)
		{
			for (i = 0; (i < ActionView.getCheckedValues(this.view).size())
					&& !ActionView.getCheckedValues(this.view).get(i).key
							.equals(this.field.name); i++)
				;
			if (i >= ActionView.getCheckedValues(this.view).size())
			{
				// When no pair holds this field yet, a new pair is started holding just this value
				// and its comma.
				ActionView.getCheckedValues(this.view).add(
						new ValuePair(this.view, this.field.name,
								item.value + ","));
			}
			else if (("," + ActionView.getCheckedValues(this.view).get(i).value)
					.indexOf("," + item.value + ",") < 0)
				ActionView.getCheckedValues(this.view).get(i).value += item.value
						+ ",";
		}
		else
			for (i = 0; i < ActionView.getCheckedValues(this.view).size(); i++)
				if (ActionView.getCheckedValues(this.view).get(i).key
						.equals(this.field.name))
					if (("," + ActionView.getCheckedValues(this.view).get(i).value)
							.indexOf("," + item.value + ",") >= 0)
						ActionView.getCheckedValues(this.view).get(i).value = ("," + ActionView.getCheckedValues(this.view).get(i).value)
								.replace("," + item.value + ",", ",").substring(1);
	}
}
