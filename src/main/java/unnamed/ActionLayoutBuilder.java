/*
 * Builds the ActionView's content as a Runnable once its action list is available. For layoutType
 * 0 it adds a view for each entry and calls afterEntriesAdded. It then puts one button per item in
 * buttons into a horizontal row, aligned top-right, at the end of the container. Other layout
 * types go to buildSpecialLayout. Last, it sets the header, marks the view loaded and replays any
 * activity result that ActionActivityResultListener stored while loading.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3313167.view.ActionView;

import java.util.ArrayList;

public final class ActionLayoutBuilder implements Runnable {
	final ActionView view;

	public ActionLayoutBuilder(ActionView actionview1) {
		view = actionview1;
	}

	public final void run() {
		if (ActionView.getActionList(view).layoutType == 0) {
			int num = ActionView.getActionList(view).entries.size();
			for (int i = 0; i < num; i++) {
				// An entry whose view fails to build is skipped silently, so the remaining entries
				// still appear with their own indexes.
				try {
					ActionView.addEntryView(view, ActionView.getContainer(view),
							(ActionEntry) ActionView.getActionList(view).entries.get(i), i);
				} catch (Exception e) {
				}
			}
            
			ActionView.afterEntriesAdded(view);
			LinearLayout linearlayout = new LinearLayout(
					ActionView.getActivity(view));
			linearlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			linearlayout.setOrientation(LinearLayout.HORIZONTAL);
			linearlayout.setGravity(Gravity.TOP | Gravity.RIGHT);
			// With a null or empty button list the row is never added to the container.
			if (ActionView.getActionList(view).buttons != null
					&& ActionView.getActionList(view).buttons.size() > 0) {
				for (int j = 0; j < ActionView.getActionList(view).buttons.size(); j++) {
					Button button = new Button(
							ActionView.getActivity(view));
					button.setBackgroundResource(2130837650);
					button.setTextColor(view.getResources().getColor(
							2131230831));
					button.setText(((ActionItem) ActionView.getActionList(view).buttons.get(j)).title);
					button.setTextSize(20F);
					// 0x3c is 60, so buttons get 60 pixels of horizontal padding and 15 vertical.
					button.setPadding(0x3c, 15, 0x3c, 15);
					ActionItem actionitem = (ActionItem) ActionView.getActionList(
							view).buttons.get(j);
					ArrayList arraylist = ActionView.getActionList(view).entries;
					button.setOnClickListener(new ActionButtonClickListener(this, actionitem, arraylist));
					LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutparams.setMargins(0, 20, 8, 0);
					linearlayout.addView(button, layoutparams);
					// The row is removed and added again on each pass, so it is added only once
					// and ends as the container's last child, holding every button.
					ActionView.getContainer(view).removeView(linearlayout);
					ActionView.getContainer(view).addView(linearlayout,
							new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				}

			}
		} else {
            ActionView.buildSpecialLayout(view, ActionView.getContainer(view), ActionView.getActionList(view));
		}
		ActionView.getActivity(view).setHeader(ActionView.getActionList(view).header, null);
		// Loaded is set before the pending check, so any result that arrives from here on goes
		// straight to handleActivityResult.
		ActionView.setLoaded(view, Boolean.valueOf(true));
		if (ActionView.hasPendingResult(view)) {
			view.handleActivityResult(ActionView.getPendingRequestCode(view), ActionView.getPendingResultCode(view), ActionView.getPendingData(view));
			// Cleared after handling, so the stored result is not replayed a second time.
			ActionView.setHasPendingResult(view, Boolean.valueOf(false));
		}
	}

}
