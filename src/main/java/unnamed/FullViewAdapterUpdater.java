/*
 * FullViewLoader posts this runnable to the list view's handler when a request reports failure. It
 * applies the failed status to the list view and replaces the content adapter with one row showing
 * the given text.
 */
package unnamed;

import android.widget.SimpleAdapter;

import cn.ralrotra.client3313167.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class FullViewAdapterUpdater
  implements Runnable
{
  private FullViewLoader loader;
  private StatusResult result;
  private String text;

  FullViewAdapterUpdater(FullViewLoader loader, StatusResult result, String text)
  {
    this.loader = loader;
    this.result = result;
    this.text = text;
  }

  @Override
  public final void run()
  {
    this.loader.listView.applyStatus(this.result);
    ArrayList rows = new ArrayList();
    HashMap row = new HashMap();
    row.put("text", this.text);
    rows.add(row);
    // SimpleAdapter copies the row's "text" value into the one target view id, so the map key and
    // the from array must use the same name.
    SimpleAdapter adapter = new SimpleAdapter(CListFullView.getContext(this.loader.listView), rows, 2130903103, new String[] { "text" }, new int[] { 2131361860 });
    CListFullView.getContentView(this.loader.listView).setAdapter(adapter);
  }
}
