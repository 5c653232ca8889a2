/*
 * On a tap, hides the soft keyboard first. If the view says it cannot submit, it shows a toast.
 * Otherwise it joins the uploaded picture ids and starts the submit on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

public final class WeShopEvaluationSubmitListener implements View.OnClickListener {
	final WeShopEvaluationView view;
	
	final ActionItem item;
	
	public WeShopEvaluationSubmitListener(WeShopEvaluationView view, ActionItem item) {
		this.view = view;
		this.item = item;
	}
	
	@Override
	public final void onClick(View clicked) {
		WeShopEvaluationView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopEvaluationView.getInputEdit(this.view).getWindowToken(), 0);
		if (!WeShopEvaluationView.canSubmit(this.view)) {
			Toast.makeText(WeShopEvaluationView.getActivity(this.view), 2131165604, Toast.LENGTH_SHORT).show();
		} else {
			// Joins the ids of the uploaded pictures, each followed by a comma.
			String picIds = "";
			for (int index = 0;; index++) {
				if (index >= WeShopEvaluationView.getUploadedPics(this.view).size()) {
					new Thread(new WeShopEvaluationSubmitRunnable(this, picIds)).start();
					return;
				}
				// Each group contributes the id of its first picture, so ids 7 and 9 give "7,9,".
				// An empty list gives an empty string.
				picIds = picIds + ((PictureInfo) ((PictureGroup) WeShopEvaluationView.getUploadedPics(this.view).get(index)).pictures.get(0)).id + ",";
			}
		}
	}
}
