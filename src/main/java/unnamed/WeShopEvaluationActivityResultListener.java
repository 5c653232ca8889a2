/*
 * Handles what comes back from the activity started by WeShopEvaluationPicClickListener. With
 * request code 60234 and result code 50000, it stores the returned SelectedPics list. It then
 * either shows the pictures in a grid under a new adapter and starts their uploads, or hides the
 * grid and shows the add button again.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class WeShopEvaluationActivityResultListener implements ActivityResultCallback {
	private WeShopEvaluationView view;
	
	public WeShopEvaluationActivityResultListener(WeShopEvaluationView view) {
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234) && (resultCode == 50000)) {
			ArrayList selectedPics = data.getParcelableArrayListExtra("SelectedPics");
			// A missing extra keeps the list already stored on the view.
			if (selectedPics != null) {
				WeShopEvaluationView.setSelectedPics(this.view, selectedPics);
			}
			// The grid is used only for more than one picture; with one or none, the else branch
			// shows the add button.
			if (WeShopEvaluationView.getSelectedPics(this.view).size() > 1) {
				WeShopEvaluationView.getAddPicButton(this.view).setVisibility(View.GONE);
				WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.setPicAdapter(this.view, new WeShopEvaluationPicAdapter(this.view, WeShopEvaluationView.getSelectedPics(this.view)));
				WeShopEvaluationView.getPicGrid(this.view).setAdapter(WeShopEvaluationView.getPicAdapter(this.view));
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView.getContentLayout(this.view).getLayoutParams();
				layoutParams.addRule(RelativeLayout.BELOW, 2131362402);
				WeShopEvaluationView.getContentLayout(this.view).setLayoutParams(layoutParams);
				// Starts an upload for every picture that is not fully uploaded yet.
				for (int index = 0;; index++) {
					// The loop returns once the index reaches the adapter count minus one, so
					// indices 0 to count minus two are checked. With 4 pictures, that is 0 to 2.
					if (index >= -1 + WeShopEvaluationView.getPicAdapter(this.view).getCount()) {
						return;
					}
					// Pictures at progress 100 are skipped; every other one gets its own task on the
					// shared pool.
					if (WeShopEvaluationView.getPicAdapter(this.view).getPic(index).progress != 100) {
						PicUploadTask uploadTask = new PicUploadTask(this.view, index);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
						} else {
							uploadTask.execute(new Void[0]);
						}
					}
				}
			} else {
				WeShopEvaluationView.getAddPicButton(this.view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.GONE);
			}
		}
	}
}
