package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

final class DeleteAnimationRunnable implements Runnable
{
	final CommentDeleteTask parent;

	DeleteAnimationRunnable(CommentDeleteTask parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
		// The row fades out over 500 ms; the listener removes it when the fade ends.
		anim.setDuration(500);
		anim.setAnimationListener(new DeleteAnimationListener(this));
		// List children are counted from the first visible row, e.g. position 12 with first
		// visible 10 is child 2.
		View row = WeShopDetailPageView.getCommentListView(parent.clickListener.adapter.detailView).getChildAt(
				parent.clickListener.position - WeShopDetailPageView.getCommentListView(parent.clickListener.adapter.detailView).getFirstVisiblePosition());
		// A row no longer shown at that position has nothing to fade; its comment is removed at once.
		if (row == null)
		{
			new DeleteAnimationListener(this).onAnimationEnd(anim);
			return;
		}
		row.startAnimation(anim);
	}
}
