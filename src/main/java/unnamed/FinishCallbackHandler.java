package unnamed;

import cn.ralrotra.client2605853.view.WeShopFinishView;

public final class FinishCallbackHandler
  implements ResultCallback
{
  private WeShopFinishView view;

  public FinishCallbackHandler(WeShopFinishView paramWeShopFinishView)
  {
    this.view = paramWeShopFinishView;
  }

  @Override
  public final void onResult(int paramInt)
  {
    // Only result 4 sets activity result 1. Other values leave the result unchanged.
    if (paramInt == 4)
      WeShopFinishView.getActivity(this.view).setResult(1);
  }
}
