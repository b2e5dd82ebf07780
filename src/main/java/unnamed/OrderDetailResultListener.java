/*
 * Activity-result hook for the order detail page. Results for request code 60234 go to an
 * OrderDetailRefreshTask on a new thread, which then decides by the result code.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2605853.view.WeShopOrderDetailPage;

public final class OrderDetailResultListener implements ActivityResultListener
{

  final WeShopOrderDetailPage page;

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    if (requestCode == 60234)
      new Thread(new OrderDetailRefreshTask(this, resultCode)).start();
  }

  public OrderDetailResultListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

}
