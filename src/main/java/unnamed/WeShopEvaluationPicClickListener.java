/*
 * On a tap, opens BaseActivity for action type 200007 with the first cover entry and the current
 * picture list, and expects a result. With no cover entries, it posts a hint message instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopEvaluationView;

import java.io.Serializable;

public final class WeShopEvaluationPicClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;
	
	public WeShopEvaluationPicClickListener(WeShopEvaluationView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View clicked) {
		if (WeShopEvaluationView.getCoverList(this.view).size() > 0) {
			Intent intent = new Intent(WeShopEvaluationView.getActivity(this.view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 200007;
			intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(this.view).get(0));
			intent.putExtra("ActionItem", actionItem);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.view));
			// Request code 60234 is the one WeShopEvaluationActivityResultListener checks when the
			// result comes back.
			WeShopEvaluationView.getActivity(this.view).startActivityForResult(intent, 60234);
		} else {
			WeShopEvaluationView.getUiHandler(this.view).post(new WeShopEvaluationHintRunnable(this));
		}
	}
}
