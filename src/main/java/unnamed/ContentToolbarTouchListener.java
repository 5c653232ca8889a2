/*
 * Lets the user drag the toolbar and its menu up and down together. ACTION_DOWN records the
 * finger's raw Y, ACTION_MOVE shifts both views by the change in Y, and ACTION_UP treats a touch
 * with no drag as a back press. This state lives in the view's webviewtool_y, canscroll and change
 * fields.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentToolbarTouchListener implements View.OnTouchListener {

	private ContentShowView view;
	
	public ContentToolbarTouchListener(ContentShowView view) {
		this.view = view;
	}
	
	// Drags the toolbar vertically; a touch released without dragging goes back
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {   
		case MotionEvent.ACTION_DOWN:   
		{
			view.webviewtool_y = (int) event.getRawY();
			view.canscroll = true;
			view.change = false;
			break;
		}
		case MotionEvent.ACTION_UP:   
		{
			if(!view.change)
			{
				if(view.historyback.size() > 1)
				{
					view.back();
				}
				else
				{
					view.context.finish();
				}
			}
			view.canscroll = false;
			break;
		}
		case MotionEvent.ACTION_MOVE:
		{
			// Both views keep their left and right edges; only top and bottom shift by dy, and the
			// menu takes the toolbar's new top and bottom.
			int dy =(int)event.getRawY() - view.webviewtool_y;
			int tbl = v.getLeft();
			int rect_l = view.menu.getLeft();
			int tbt = dy + v.getTop();
			int tbr = v.getRight();
			int rect_r = view.menu.getRight();
			int tbb = dy + v.getBottom();
			
			// Moves of 5 px or less are ignored, so a 3 px jitter leaves change false and the
			// release still counts as back.
			if(view.canscroll && (Math.abs(tbt - v.getTop()) > 5 || Math.abs(tbb - v.getBottom()) > 5))
			{
				// Clamping keeps the full height on screen: dragging above 0 pins the top at 0,
				// and dragging past screenHeight pins the bottom there.
				if(tbt < 0)
				{
					tbt = 0;
					tbb = tbt + v.getHeight();
				}
				if(tbb > view.screenHeight)
				{
					tbb = view.screenHeight;
					tbt = tbb - v.getHeight();
				}
				
				v.layout(tbl, tbt, tbr, tbb);
				view.menu.layout(rect_l, tbt, rect_r, tbb);
				// Resetting the anchor makes the next move relative to this position.
				view.webviewtool_y = (int) event.getRawY();
				view.change = true;
			}
		    break;
		}
	}
	// Returning false leaves the event unconsumed for other handlers.
	return false;
	}
}
