/*
 * Measures the list with an AT_MOST height so large that it takes the full height of all its rows
 * instead of scrolling inside a parent ScrollView.
 */
package cn.ralrotra.client3313167.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list as tall as all its rows, for a page that scrolls as a whole.
 */
public class FullListView extends ListView {
    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by 2 keeps the value within the 30 size bits of a MeasureSpec, clear of the two
        // mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
