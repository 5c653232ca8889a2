/*
 * Click handler that opens ShareActivity for an action item and share info captured when the
 * listener was built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.ShareActivity;
import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentShareClickListener implements View.OnClickListener {

	private ContentShowView view;
	private ActionItem actionItem;
	private ShareInfo shareInfo;
	
	public ContentShareClickListener(ContentShowView view, ActionItem item,
			ShareInfo shareInfo) {
		this.view = view;
		this.actionItem = item;
		this.shareInfo = shareInfo;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(view.context, ShareActivity.class);
		// Passing the action item as an extra requires ActionItem to be storable in an Intent;
		// only the title of the share info is sent.
		intent.putExtra("ActionItem", actionItem);
		intent.putExtra("Title", shareInfo.title);
		view.context.startActivity(intent);
	}
}
