/*
 * Opens the action group at the clicked position, for any grid other than the menu grid. A group
 * with one item navigates straight to it. A group with several items navigates to its first item,
 * with an ActionInnerItem wrapping the group. An empty group does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    private main owner;

    public ItemClickListener(main owner) {
	super();
	this.owner = owner;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions at or past the number of configured groups are ignored.
        if(parent != main.getMenuGrid(this.owner) && main.getConfig(this.owner).groups.size() > position) {
            if(((ActionGroup)main.getConfig(this.owner).groups.get(position)).items.size() <= 1) {
                if(((ActionGroup)main.getConfig(this.owner).groups.get(position)).items.size() == 1) {
                    ActionNavigator.navigate(this.owner, (ActionItem)((ActionGroup)main.getConfig(this.owner).groups.get(position)).items.get(0), null);
                }
            } else {
                ActionInnerItem inner = new ActionInnerItem(true, (ActionGroup)main.getConfig(this.owner).groups.get(position), null);
                ActionNavigator.navigate(this.owner, (ActionItem)((ActionGroup)main.getConfig(this.owner).groups.get(position)).items.get(0), inner);
            }
        }

    }
}
