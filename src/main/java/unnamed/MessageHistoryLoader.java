/*
 * Holds a message history list view and, on each load call, runs a history load task for it on a
 * new thread.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopMessageHistroyListView;

public class MessageHistoryLoader {
    public final WeShopMessageHistroyListView listView;

    public MessageHistoryLoader(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    public void load() {
        new Thread(new MessageHistoryLoadTask(this)).start();
    }
}
