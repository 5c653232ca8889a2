/*
 * Swaps the control layer and the left line view. The value "hide" hides the control layer and
 * shows the line view; any other value does the reverse.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.main;

public final class ToggleViewsRunnable implements Runnable {
    private main owner;
    private Object value;

    public ToggleViewsRunnable(main owner, Object value) {
	super();
	this.owner = owner;
	this.value = value;
    }

    public final void run() {
        // The match is exact and case-sensitive, so "HIDE" takes the show branch.
        if(!("hide".equals(this.value.toString()))) {
	    this.owner.findViewById(R.id.controlLayer).setVisibility(View.VISIBLE);
	    this.owner.findViewById(R.id.leftLineView).setVisibility(View.GONE);
        } else {
	    this.owner.findViewById(R.id.controlLayer).setVisibility(View.GONE);
	    this.owner.findViewById(R.id.leftLineView).setVisibility(View.VISIBLE);
        }
    }
}
