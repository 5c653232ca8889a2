/*
 * Touch handler for the content web view. Unless the action item's displayMode is 1, every touch
 * hides the toolbar and shows the menu and goback views. It also tracks horizontal drags to decide
 * whether the popup may take touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
    private ContentShowView contentView;
    private ActionItem item;
    
    public ContentTouchListener(ContentShowView contentShowView, ActionItem action) {
		super();
		contentView = contentShowView;
		item = action;
	}
	/**
	 * Returning false leaves the event unconsumed, so the view still scrolls and handles clicks
	 * itself.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		if(item.displayMode != 1)
		{
			contentView.toolbar.setVisibility(View.GONE);
			contentView.menu.setVisibility(View.VISIBLE);
			contentView.goback.setVisibility(View.VISIBLE);
		}
		
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				// The down position is stored on the view so that later MOVE events can compare
				// against it through x1.
				contentView.x1 = event.getX();
				if(!view.hasFocus()){ 
					view.requestFocus(); 
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				if(!view.hasFocus()){
					view.requestFocus();
				}
				break;
			}
			case MotionEvent.ACTION_MOVE:	
			{
				contentView.x2 = event.getX();
				// The popup becomes touchable only while the page is scrolled fully left and the
				// finger has moved right. For example, down at x=100 and a move to 150 gives
				// 100-150 = -50 < 0, so it is touchable; a move to 60 gives 40, so it is not.
				if(view.getScrollX()==0&&contentView.x1-contentView.x2<0){
					contentView.context.popup.setTouchable(true);
				}else
				{
					contentView.context.popup.setTouchable(false);
				}
				break;
			}
		}
		return false;
	}
	
}
