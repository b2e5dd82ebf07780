/*
 * On a list reset, hands the evaluation view its own current evaluations again through
 * setEvaluations, so the view reapplies the list it already holds.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopEvaluationView;

public final class EvaluationRefreshCallback implements ListResetCallback {
    private WeShopEvaluationView evaluationView;

    public EvaluationRefreshCallback(WeShopEvaluationView base) {
        this.evaluationView = base;
    }

    @Override
    public final void onReset() {
        evaluationView.setEvaluations(evaluationView, evaluationView.getEvaluations(evaluationView));
    }
}
