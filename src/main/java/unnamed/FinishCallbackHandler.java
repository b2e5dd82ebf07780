/*
 * Sets the finish screen activity's result to 1 when the reported key code is back; other codes
 * change nothing.
 */
package unnamed;

import android.view.KeyEvent;

import cn.ralrotra.client2605853.view.WeShopFinishView;

public final class FinishCallbackHandler
  implements ResultCallback
{
  private WeShopFinishView view;

  public FinishCallbackHandler(WeShopFinishView view)
  {
    this.view = view;
  }

  @Override
  public final void onResult(int keyCode)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
      WeShopFinishView.getActivity(this.view).setResult(1);
  }
}
