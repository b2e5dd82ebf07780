package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.main;
import cn.ralrotra.client2605853.view.CListView;

public final class BackToMainClickListener
implements View.OnClickListener {
	
    public BackToMainClickListener(CListView view) {
        this.view = view;
    }

    @Override 
	public final void onClick(View clicked) {
        Intent intent = new Intent(CListView.getActivity(this.view), main.class);
        // CLEAR_TOP plus SINGLE_TOP returns to an existing main activity and drops the activities
        // above it.
        intent.setFlags(0x4000000);
        intent.addFlags(0x20000000);
        CListView.getActivity(this.view).startActivity(intent);
    }

    private CListView view;
}
