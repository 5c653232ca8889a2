/*
 * Links two form fields so that a selection reloads another field's options from the server. The
 * listener is also its own Runnable: onItemSelected stores the position in a field and starts a
 * new thread on this object, and run reads that position back. The network work stays off the UI
 * thread, and every visible outcome is posted to view.handler: ActionSpinnerUpdater,
 * ActionMessageToast or ActionErrorToast.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.ActionView;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class ActionItemSelectedListener implements
		OnItemSelectedListener, Runnable {
	/**
	 * Package-visible so the posted toast runnables can reach the view's activity through this
	 * listener.
	 */
	final ActionView view;
	private ActionField sourceField;
	private ActionField targetField;
	/**
	 * Written by onItemSelected on the UI thread and read by run on the worker thread.
	 */
	private int position;

	public ActionItemSelectedListener(ActionView actionview1,
			ActionField actionfield1, ActionField actionfield2) {
		view = actionview1;
		sourceField = actionfield1;
		targetField = actionfield2;
	}

	/**
	 * Fetches catalog options for sourceField using the option picked at the selected position in
	 * targetField, then refills sourceField's spinner. The request runs on a worker thread, and
	 * the spinner is refilled through view.handler.
	 */
	public final void onItemSelected(AdapterView adapterview, View view1,
			int position, long id) {
		this.position = position;
		new Thread(this).start();
	}

	public final void run() {
		// Copied once so the rest of run works with a single position value.
		int i = position;
		try {
			BaseActivity baseactivity = ActionView
					.getActivity(view);
			int zid = ActionView.getActionItem(view).zid;
			int actionID = ActionView.getActionItem(view).actionId;
			String catalogID = sourceField.entry.catalogId;
			// The position indexes targetField's options; an out-of-range position throws here and
			// ends in ActionErrorToast.
			String cataValue = ((ActionOption) targetField.options
					.get(i)).value;
			String sourceID = ActionView.getActionItem(view).sourceId;
			String actionParam = ActionView.getActionItem(view).actionParam;
			final ActionItem actionitem = ActionView.getActionItem(view);
			// The query is built in this order: ActionID, ZID, CataLogID, then the common params.
			// SourceID and CataValue are added only when non-null. The values are URL-encoded;
			// actionParam is appended as is, with no separator.
			String url = AppConfig.getServerUrl(baseactivity,
					actionitem.hostType)
					+ "/action/Catalog."
					+ AppConfig.pageExtension + "?ActionID="
					+ actionID + "&ZID=" + zid
					+ "&CataLogID=" + URLEncoder.encode(catalogID, "UTF-8")
					+ AppConfig.getCommonParams(baseactivity);
			if (sourceID != null) {
				url = url + "&SourceID=" + URLEncoder.encode(sourceID, "UTF-8");
			}
			if (cataValue != null) {
				url = url + "&CataValue=" + URLEncoder.encode(cataValue, "UTF-8");
			}
			if (actionParam != null) {
				url = url + actionParam;
			}
			final ApiResultWrapper result = new ApiResultWrapper(
					HttpClient.request(baseactivity, url,
							actionitem.cacheTime,
							actionitem.cacheTime >= 0, false));

			if(!result.status.success){	//HTTP请求成功，但返回错误信息
				final String error = result.status.message;
				// The server's error text is shown on the UI thread, and the spinner keeps its old
				// options.
				view.handler.post(new ActionMessageToast(this, error));
			}else{
				// Only a Spinner source is refilled; for any other view type a successful response
				// changes nothing.
				if (sourceField.view instanceof Spinner) {
					Spinner spinner = (Spinner) sourceField.view;
					int size = result.options.size();
					// options is cleared and refilled in the same order as the display texts, so
					// the i-th row shown in the spinner is the i-th ActionOption.
					ArrayList arraylist = sourceField.options;
					ArrayList arraylist1 = new ArrayList();
					arraylist.clear();
					for (int j1 = 0; j1 < size; j1++) {
						arraylist
								.add((ActionOption) result.options
										.get(j1));
						arraylist1
								.add(((ActionOption) result.options
										.get(j1)).text);
					}
					// The same layout resource is used for the closed spinner and its drop-down
					// rows.
					ArrayAdapter arrayadapter = new ArrayAdapter(
							ActionView.getActivity(view), 2130903215,
							(String[]) arraylist1
									.toArray(new String[0]));
					arrayadapter.setDropDownViewResource(2130903215);
					// The adapter is attached on the UI thread, because views may not be touched
					// from this worker thread.
					view.handler.post(new ActionSpinnerUpdater(spinner, arrayadapter));
				}
			}
			
		} catch (Exception ex) {
			// Any exception ends in a toast of its message, including a failed encode or a failed
			// request.
			view.handler.post(new ActionErrorToast(this, ex));
		}
	}

	/**
	 * Clearing the selection starts no request.
	 */
	@Override
	public final void onNothingSelected(AdapterView adapterview) {
	}
}
