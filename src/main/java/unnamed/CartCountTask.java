/*
 * Fetches the shopping cart summary from the server on a background thread, then on the UI thread
 * stores the item count in MyApplication.cartCount and either refreshes the attached adapter or
 * shows the count on a badge view, reporting failures through AlertHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2605853.MyApplication;

public final class CartCountTask extends AsyncTask<Object, Object, CartResult> {
    private Context context;
    private CartAdapter adapter;
    private TextView countView;
    private CartResult result;

    public CartCountTask(Context context, TextView countView, CartAdapter adapter) {
        this.context = context;
        this.countView = countView;
        this.adapter = adapter;
    }

    @Override
    protected final CartResult doInBackground(Object... params) {
        return this.loadCart();
    }

    @Override
    protected final void onPostExecute(final CartResult result) {
        if (result != null) {
            if (result.status.success) {
                // this.result is the same object as the result parameter, because loadCart stores
                // it in the field before returning it.
                MyApplication.cartCount = this.result.count;
                // The badge is only updated when no adapter is attached
                if (this.countView != null && this.adapter == null) {
                    // A count of zero or less hides the badge; a count of 3 shows the text "3".
                    if (this.result.count > 0) {
                        this.countView.setVisibility(View.VISIBLE);
                        this.countView.setText("" + this.result.count);
                    } else {
                        this.countView.setVisibility(View.GONE);
                    }
                }

                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
            } else {
                AlertHelper.showError((Activity)this.context, result.status.message, result.status);
            }
        }

        super.onPostExecute(result);
    }

    private CartResult loadCart() {
        try {
            Context context = this.context;
            // The URL joins the server base, the cart-list path with the configured page
            // extension, and the common query parameters.
            String url = ApiConfig.getServerUrl(context, "") + "/weshop/order/WsShopCartListSimple." + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(context);
            this.result = new CartResult(
                    HttpClient.request(context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();

            AlertHelper.showError((Activity)this.context, e.getMessage(), null);
        }

        // Stays null when the request throws, so onPostExecute skips every branch and only calls
        // super.
        return this.result;
    }
}
