/*
 * Stores a Menu on ContentShowView and rebuilds it.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3313167.view.ContentShowView;

public class ContentShowMenuHelper {

    public final ContentShowView view;

    public ContentShowMenuHelper(ContentShowView contentshowview) {
        view = contentshowview;
    }

    public void updateMenu(Menu menu) {
        view.mMenu = menu;
        // Passes true only when OrgURL is non-empty; OrgURL must not be null here.
        view.reloadMenu(!view.OrgURL.equals(""));
    }
}
