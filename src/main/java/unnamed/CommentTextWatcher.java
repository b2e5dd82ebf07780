/*
 * Keeps a remaining-characters label for the evaluation text in step with every edit, counting
 * down from 140.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopEvaluationView;

public final class CommentTextWatcher implements TextWatcher {
    private WeShopEvaluationView view;

    public CommentTextWatcher(WeShopEvaluationView viewPage) {
        this.view = viewPage;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Example: 5 characters leave 135, which replaces each "#" in the resource string; past
        // 140 characters the number shown goes negative.
        int left = 140 - s.length();
        WeShopEvaluationView.getRemainingText(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(R.string.weshop_evaluation_left).replace("#", String.valueOf(left)));
    }
}
