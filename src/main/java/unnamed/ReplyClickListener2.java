/*
 * Prepares the page's reply box to answer the tapped item. It highlights and focuses the edit
 * text, fills it with @title:, places the cursor at the end and opens the soft keyboard. It then
 * records the comment id and user id that the reply targets.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2605853.R;

final class ReplyClickListener2 implements View.OnClickListener {
    private DetailItemAdapter adapter;
    private FeedItem item;
    private int position;

    ReplyClickListener2(DetailItemAdapter adapter, FeedItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.pageView.getReplyEditText(adapter.pageView).setBackgroundResource(R.drawable.reply_edittext_a_holo);
        adapter.pageView.getReplyEditText(adapter.pageView).requestFocus();
        adapter.pageView.setReplyText(adapter.pageView, "@" + item.title + ":");
        adapter.pageView.getReplyEditText(adapter.pageView).setText(adapter.pageView.getReplyText(adapter.pageView));
        // The cursor goes after the two added characters plus the title: for title Ann the text
        // @Ann: has length 5, so the selection is 5.
        adapter.pageView.getReplyEditText(adapter.pageView).setSelection(2 + item.title.length());
        ((InputMethodManager) adapter.pageView.getReplyEditText(adapter.pageView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(adapter.pageView.getReplyEditText(adapter.pageView), 0);
        // These ids are read from the adapter's list at the position captured when the row was
        // bound, not from the item field.
        adapter.pageView.setReplyCommentId(adapter.pageView, ((FeedItem) adapter.items.get(position)).id);
        adapter.pageView.setReplyUserId(adapter.pageView, ((FeedItem) adapter.items.get(position)).userId);
    }
}
