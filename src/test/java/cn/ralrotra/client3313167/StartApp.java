/*
 * Runs the launcher activity main under Robolectric after Host.server() and waits until its
 * WebView has recorded a loaded URL. It then prints to standard output the app name, each icon
 * label of the menu grid, each item of the group grid and that URL. Nothing is asserted; the test
 * only reports what the home screen holds.
 */
package cn.ralrotra.client3313167;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on its host: the server stand-in, then the launcher, and prints what the home
 * screen shows. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.server();
        main home = Robolectric.buildActivity(main.class).setup().get();
        GridView grid = (GridView) home.findViewById(R.id.menuGrid);
        android.webkit.WebView page = (android.webkit.WebView) home.findViewById(R.id.webView);
        // The last loaded URL is printed at the end, so it must be set first; the condition reads
        // it from the Robolectric shadow of the WebView.
        Host.waitFor(() -> org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl() != null);
        System.out.println("Home screen of " + home.getString(R.string.app_name) + ":");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh item view for each index, and the
            // label is then found in that view by id.
            TextView label = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.iconText);
            System.out.println("  icon: " + label.getText());
        }
        GridView groups = (GridView) home.findViewById(R.id.groupGrid);
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            // Groups are printed through getItem, so each line shows the item's own string form,
            // not the text of a view.
            System.out.println("  group: " + groups.getAdapter().getItem(i));
        }
        System.out.println("  page: " + org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
