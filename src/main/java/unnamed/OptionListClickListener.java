package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.OptionListActivity;
import cn.ralrotra.client3313167.main;

/**
 * Opens the full option list with isExtends set and the configured hideAccount flag.
 */
final class OptionListClickListener implements View.OnClickListener {
    private ItemAdapter owner;

    OptionListClickListener(ItemAdapter owner) {
	super();
	this.owner = owner;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.owner, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("HideAccount", main.getConfig(this.owner.owner).hideAccount);
        this.owner.owner.startActivity(intent);
    }
}
