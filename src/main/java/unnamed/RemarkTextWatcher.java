/*
 * After every edit it stores the field's whole text as the comment of the SellerCommentItem at
 * index groupKey in the owner's commentItems. That list therefore needs one entry per shop, in the
 * shops' order. The other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps a shop's remark as the seller comment of its group. */
final class RemarkTextWatcher implements TextWatcher {
	private CartItemAdapter adapter;
	private OrderLine line;

	RemarkTextWatcher(CartItemAdapter adapter,OrderLine line){
		this.adapter=adapter;
		this.line=line;
	}

	public final void beforeTextChanged(CharSequence text,int start,int count,int after){
	}

	public final void onTextChanged(CharSequence text,int start,int before,int count){
	}

	public final void afterTextChanged(Editable text){
		((SellerCommentItem)adapter.owner.commentItems.get(line.groupKey)).comment=text.toString();
	}
}
