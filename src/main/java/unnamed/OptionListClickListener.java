/*
 * Click handler for ItemAdapter's "more" cell: it starts OptionListActivity with isExtends set to
 * true and HideAccount copied from the owner's config.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.OptionListActivity;
import cn.ralrotra.client3313167.main;

final class OptionListClickListener implements View.OnClickListener {
    private ItemAdapter adapter;

    OptionListClickListener(ItemAdapter adapter) {
	super();
	this.adapter = adapter;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.owner, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        // The owner's config must already be loaded here, because hideAccount is read from it.
        intent.putExtra("HideAccount", main.getConfig(this.adapter.owner).hideAccount);
        this.adapter.owner.startActivity(intent);
    }
}
