/*
 * Drives the pull-down header from touch events. While dragging with a negative scroll offset it
 * lowers the header's top margin and shows the cover past a threshold. On release it either
 * expands the header or hides the cover, and on release or cancel it starts a collapse task from
 * the current margin. It always returns false, so the touched view still handles each event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

public final class PersonalCenterTouchListener implements View.OnTouchListener {

	private WeShopPersonalCenterView view;
	
	public PersonalCenterTouchListener(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			
			// The same -100 threshold decides both showing the cover while dragging and expanding
			// on release.
			if (WeShopPersonalCenterView.getScrollState(view).offset < -100) {
				WeShopPersonalCenterView.expandHeader(view);
			} else {
				WeShopPersonalCenterView.getCoverView(view).setVisibility(View.GONE);
			}
		}
		
		LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderLayout(view).getLayoutParams();
		// For example, with 150 dip at 300 px and an offset of -120, the margin becomes -(300 +
		// -60) = -240, so 60 px more of the header shows.
		if (WeShopPersonalCenterView.getScrollState(view).offset < 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
			if (WeShopPersonalCenterView.getScrollState(view).offset < -100) {
				WeShopPersonalCenterView.getCoverView(view).setVisibility(View.VISIBLE);
			}
			// pull the header down by half the drag distance
			layout.setMargins(0, -(DensityUtils.dipToPx(WeShopPersonalCenterView.getContext(view), 150.0F) + WeShopPersonalCenterView.getScrollState(view).offset / 2), 0, 0);
			WeShopPersonalCenterView.getHeaderLayout(view).setLayoutParams(layout);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// step is how far the header is pulled down: its height in pixels minus the absolute
			// top margin, for example 300 - 240 = 60.
			int step = DensityUtils.dipToPx(WeShopPersonalCenterView.getContext(view), 150.0F) - Math.abs(((LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderLayout(view).getLayoutParams()).topMargin);
			new PersonalCenterCollapseTask(view).execute(new Integer[] {Integer.valueOf(step), Integer.valueOf(-10)});
		}

		return false;
	}
}
