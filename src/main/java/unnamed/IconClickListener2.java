package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.main;

final class IconClickListener2 implements View.OnClickListener {
    private IconLoadTask2 owner;

    IconClickListener2(IconLoadTask2 owner) {
	super();
	this.owner = owner;
    }

    /**
     * With no items the click does nothing and the splash stays.
     */
    public final void onClick(View view) {
        if(this.owner.items.size() > 0) {
            ActionNavigator.navigate(this.owner.owner, (ActionItem)this.owner.items.get(0), null);
            // Cancels the scheduled fade, since the splash is hidden right away.
            main.getHandler().removeCallbacks(main.getHideSplashRunnable(this.owner.owner));
            main.getSplashView(this.owner.owner).setVisibility(8);
        }
    }
}
