/*
 * When run, drops its source item from the host's items, reaching the item, the list view and the
 * context through the holder's owner chain.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3313167.view.CListView;

 final class ListItemRemover implements Runnable {
    private ListItemHolder holder;
    
	 ListItemRemover(ListItemHolder holder) {
		this.holder = holder;
	}

	/**
	 * Removes the item; when none remain, the list is hidden and the empty layout shown with a
	 * message.
	 */
	public final void run() {
		// remove(Object) drops only the first equal entry. An item not in the list leaves it
		// unchanged but still reaches the size check below.
		this.holder.owner.source.host.items.remove(this.holder.owner.source.item);
	    if (this.holder.owner.source.host.items.size() == 0) {
	        CListView.getListLayout(this.holder.owner.source.host.listView).setVisibility(View.GONE);
	        CListView.getEmptyLayout(this.holder.owner.source.host.listView).setVisibility(View.VISIBLE);
	        ((TextView) this.holder.owner.source.host.listView.findViewById(2131361854)).setText(this.holder.owner.source.host.context.getResources().getString(2131165393));
	    } else {
	        // The adapter is told after the removal so it redraws its rows from the shortened
	        // list.
	        CListView.getListAdapter(this.holder.owner.source.host.listView).notifyDataSetChanged();
	    }
	}
}
