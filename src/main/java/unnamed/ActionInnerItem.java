/*
 * Holds the three values the navigator puts into the "InnerItem" extra. ActionGroupLoader sets
 * showTabs to true and leaves selected null.
 */
package unnamed;

import java.io.Serializable;

/**
 * Travels with an opened item: the group whose items BaseActivity shows as tabs.
 */
public class ActionInnerItem implements Serializable {
    public boolean showTabs;
    public ActionGroup group;
    public ActionItem selected;

    public ActionInnerItem(boolean showTabs, ActionGroup group, ActionItem selected) {
        this.showTabs = showTabs;
        this.group = group;
        this.selected = selected;
    }
}
