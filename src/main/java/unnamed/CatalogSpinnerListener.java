/*
 * Network work runs on a new thread for each selection, and every UI change goes back through
 * actionView.handler. A successful response refills a spinner, while a failed result is shown
 * through ToastMessageTask and an exception through ToastErrorTask.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.ActionView;

import java.util.ArrayList;

/**
 * Reacts to a selection in one catalog spinner by fetching that catalog level from the server on
 * its own thread and refilling the spinner in spinnerHolder with the returned items.
 */
public final class CatalogSpinnerListener implements AdapterView.OnItemSelectedListener {

	/**
	 * Package-visible so the toast tasks can reach the activity through it.
	 */
	final ActionView actionView;
	/**
	 * Holds the spinner whose item list and adapter are replaced with the response.
	 */
	private ActionHolder spinnerHolder;
	/**
	 * Holds the list that the selected position indexes to find the catalog value sent.
	 */
	private ActionHolder itemsHolder;

	/**
	 * 构造方法
	 * @param actionView 采收器
	 */
	public CatalogSpinnerListener(ActionView actionView, ActionHolder spinnerHolder, ActionHolder itemsHolder) {
		this.actionView = actionView;
		this.spinnerHolder = spinnerHolder;
		this.itemsHolder = itemsHolder;
	}

	/**
	 * 当按下多级列表 spinner 项目时
	 * @param parent 值
	 * @param v 试图
	 * @param position 位置
	 * @param id 参数
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public final void onItemSelected(final AdapterView parent, final View v, final int position, long id) {
		// Each selection starts its own thread, reading the view's current action values.
		new Thread(new Runnable() {
			public void run() {
				try {
					final BaseActivity context = ActionView.getActivity(actionView);
					final int siteId = ActionView.getAction(actionView).zid;
					final int actionId = ActionView.getAction(actionView).actionId;
					final String catalogId = spinnerHolder.field.catalogId;
					final String catalogValue = ((CatalogItem) itemsHolder.items.get(position)).value;
					final String sourceId = ActionView.getAction(actionView).sourceId;
					final String extraParams = ActionView.getAction(actionView).extraParams;
					ActionItem action = ActionView.getAction(actionView);
					String apiDomain = ApiConfig.getServerUrl(context, action.hostType);
					StringBuilder urlSb = new StringBuilder();
					urlSb.append(apiDomain);
					// For example, actionId 5, siteId 7 and catalogId c1 give the query
					// ?ActionID=5&ZID=7&CataLogID=c1, followed by the common parameters.
					urlSb.append("/action/Catalog.");
					urlSb.append(ApiConfig.pageExtension);
					urlSb.append("?ActionID=");
					urlSb.append(actionId);
					urlSb.append("&ZID=");
					urlSb.append(siteId);
					urlSb.append("&CataLogID=");
					urlSb.append(catalogId);
					urlSb.append(ApiConfig.getCommonParams(context));
					// SourceID and CataValue are added only when non-null; extraParams is appended
					// as is, with no separator, so it must begin with its own &.
					if (sourceId != null) {
						urlSb.append("&SourceID=");
						urlSb.append(sourceId);
					}
					if (catalogValue != null) {
						urlSb.append("&CataValue=");
						urlSb.append(catalogValue);
					}
					if (extraParams != null) {
						urlSb.append(extraParams);
					}
					String actionUrl = urlSb.toString();
					// A negative cacheTime passes false as the fourth argument.
					String result = HttpClient.request(context, actionUrl, action.cacheTime, (action.cacheTime >= 0), false);
					final ActionResponse response = new ActionResponse(result);
					if (!response.result.success) {
						final String msg = response.result.message;
						actionView.handler.post(new ToastMessageTask(CatalogSpinnerListener.this, msg));
					} else if (spinnerHolder.view instanceof Spinner) {
						// The list and adapter are replaced inside the posted task, so
						// spinnerHolder.items changes on the handler's thread together with the
						// adapter.
						actionView.handler.post(new Runnable() {
							public void run() {
								Spinner spinner = (Spinner) spinnerHolder.view;
								final int itemCount = response.items.size();
								ArrayList cacheList = spinnerHolder.items;
								// The holder's list is cleared and refilled in place, which keeps
								// its positions aligned with the titles given to the new adapter.
								cacheList.clear();
								ArrayList<String> titleList = new ArrayList<String>();
								for (int pos = 0; pos < itemCount; pos++) {
									cacheList.add(response.items.get(pos));
									titleList.add(((CatalogItem) response.items.get(pos)).title);
								}
								ArrayAdapter<String> fieldsAdapter = new ArrayAdapter<String>(ActionView.getActivity(actionView), R.layout.simple_spinner_dropdown_item, titleList.toArray(new String[0]));
								fieldsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
								spinner.setAdapter(fieldsAdapter);
							}
						});
					}
				} catch (Exception err) {
					actionView.handler.post(new ToastErrorTask(CatalogSpinnerListener.this, err));
				}
			}
		}).start();
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {}

}
