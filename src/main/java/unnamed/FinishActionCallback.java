/*
 * On the finish screen's action callback, it sets the activity's result code to 1 without
 * finishing the activity.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopFinishView;

public final class FinishActionCallback
  implements ScreenActionCallback
{
  private WeShopFinishView view;

  public FinishActionCallback(WeShopFinishView view)
  {
    this.view = view;
  }

  @Override
  public final void onAction()
  {
    WeShopFinishView.getActivity(this.view).setResult(1);
  }
}
