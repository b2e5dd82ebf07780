/*
 * Builds a new messages action for the tapped conversation, titled with its user's name. It then
 * runs that action through a MessageActionTask with 1 and three nulls.
 */
package unnamed;

import android.view.View;

/**
 * A row of the last messages opens the messages with its user (action 240), for a result: 60235
 * says they were read, and the list reloads.
 */
public final class MessageClickListener implements View.OnClickListener {
	private MessageListAdapter adapter;
	private MessageItem item;

	public MessageClickListener(MessageListAdapter adapter,MessageItem item){
		this.adapter=adapter;
		this.item=item;
	}

	@Override
	public void onClick(View view){
		ActionItem action=new ActionItem();
		action.actionType=ActionItem.TYPE_MESSAGES;
		// For an item id of 42 the parameter is "&toUID=42", naming the other user.
		action.actionParam="&toUID="+item.id;
		action.title=item.title;
		new MessageActionTask(adapter.activity,action,1,null,null,null).execute();
	}
}
