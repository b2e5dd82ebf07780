/*
 * Asks the server, off the UI thread, whether the user is logged in, and on success copies the
 * login state into MyApplication's static fields. When the cart is enabled it then starts a
 * CartCountTask for the count label, for the cart adapter, or for both. Cancelling this task
 * cancels the last count task it started.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.TextView;

import cn.ralrotra.client2605853.MyApplication;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LoginCheckTask extends AsyncTask {
    private CartAdapter adapter;
    private Context context;
    private LoginData loginResult;
    private TextView countView;
    private boolean cartEnabled;
    /**
     * Holds only the most recently started count task, for onCancelled.
     */
    private CartCountTask countTask;

    @Override
    protected final Object doInBackground(Object[] params) {
        return checkLogin();
    }

    @Override
    protected final void onPostExecute(Object result) {
        final LoginData loginData = (LoginData)result;
        // A null result from a failed request skips everything. The state is read from
        // loginResult, which is the same object checkLogin returned.
        if (loginData != null && loginData.status.success) {
            MyApplication.isLoggedIn = this.loginResult.loggedIn;
            MyApplication.userId = this.loginResult.userId;
            MyApplication.userName = this.loginResult.userName;
            // Each count task gets its own pool and is started with plain execute() below API 11.
            if (cartEnabled && countView != null) {
                this.countTask = new CartCountTask(this.context, this.countView, this.adapter);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
                    this.countTask.executeOnExecutor(pool);
                    pool.shutdown();
                } else {
                    this.countTask.execute();
                }
            }
            // A callback starts another count task; when both conditions hold two tasks run and
            // countTask refers to the second.
            if (cartEnabled && adapter != null) {
                this.countTask = new CartCountTask(this.context, this.countView, this.adapter);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
                    this.countTask.executeOnExecutor(pool);
                    pool.shutdown();
                } else {
                    this.countTask.execute();
                }
            }
        }
        super.onPostExecute((LoginData)result);
    }

    public LoginCheckTask(Context context, TextView countView, boolean cartEnabled, CartAdapter adapter) {
        this.adapter = adapter;
        this.context = context;
        this.countView = countView;
        this.cartEnabled = cartEnabled;
    }

    /**
     * Builds the server URL plus "/weshop/login/WsUserLoginCheck.", the page extension, "?" and
     * the common parameters, then parses the reply into LoginData.
     */
    private LoginData checkLogin() {
        try {
            Context context = this.context;

            String baseUrl = ApiConfig.getServerUrl(context, "");
            String executeUrl = new StringBuilder(baseUrl).append("/weshop/login/WsUserLoginCheck.").append(ApiConfig.pageExtension).toString();
            executeUrl = new StringBuilder(String.valueOf(executeUrl)).append("?").append(ApiConfig.getCommonParams(context)).toString();
            this.loginResult = new LoginData(HttpClient.request(context, executeUrl, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
            AlertHelper.showError((Activity) this.context, e.getMessage(), null);
        }
        return this.loginResult;
    }

    @Override
    protected final void onCancelled() {
        // If two count tasks were started, only the second one is reached here.
        if (this.countTask != null) {
            this.countTask.cancel(true);
        }
        super.onCancelled();
    }
}
