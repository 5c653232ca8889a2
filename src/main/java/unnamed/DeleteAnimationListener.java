/*
 * Finishes a comment deletion once the row's fade-out ends. It removes the comment from the
 * adapter's items and refreshes the detail view's comment adapter. If no comments remain, it swaps
 * the comment list for the status layout with the empty-state text. Everything is reached through
 * the runnable's parent task and that task's click listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopDetailPageView;

final class DeleteAnimationListener implements Animation.AnimationListener
{
	private DeleteAnimationRunnable runner;

	DeleteAnimationListener(DeleteAnimationRunnable runner)
	{
		this.runner = runner;
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{

	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{

	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		// The comment is removed only after the animation, so the row stays on screen until it has
		// faded.
		runner.parent.clickListener.adapter.items.remove(runner.parent.clickListener.comment);
		WeShopDetailPageView.getCommentAdapter(runner.parent.clickListener.adapter.detailView).notifyDataSetChanged();

		// 如果评论已经全部删除，则显示空白提示
		if (runner.parent.clickListener.adapter.items.size() > 0)
		{
			return;
		}

		// 隐藏列表
		WeShopDetailPageView.getCommentListLayout(runner.parent.clickListener.adapter.detailView).setVisibility(View.GONE);

		// 显示状态栏并设置状态
		WeShopDetailPageView.getStatusLayout(runner.parent.clickListener.adapter.detailView).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getStatusTextView(runner.parent.clickListener.adapter.detailView).setText(R.string.commit_status_before_comment);
	}
}
