/*
 * Colors come from the resources of the adapter's activity, so the adapter must already have its
 * activity when a touch arrives.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.R;

/**
 * Highlights a detailed cell while it is pressed; the touch still goes on to its click.
 */
final class ItemTouchListener implements View.OnTouchListener {
    private ItemGridAdapter adapter;

    ItemTouchListener(ItemGridAdapter adapter) {
        this.adapter = adapter;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(adapter.activity.getResources().getColor(R.color.grid_list_background_color_selected));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setBackgroundColor(adapter.activity.getResources().getColor(R.color.grid_list_background_color));
        }
        return false;
    }
}
