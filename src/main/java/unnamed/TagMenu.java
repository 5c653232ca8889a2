/*
 * A white list view, hidden at first, that holds the shop's tags. The tag button toggles it
 * through onClick, and picking a tag hides it and starts a fresh tag search through the home view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

/**
 * The shop's tags, opened and closed by the tag button; choosing one searches the items with that
 * tag in the chosen category.
 */
public final class TagMenu extends ListView implements View.OnClickListener, AdapterView.OnItemClickListener {
    private WeShopShopHomeView homeView;

    public TagMenu(WeShopShopHomeView homeView, Context context) {
        super(context);
        this.homeView = homeView;
        setBackgroundColor(0xffffffff);
        setVisibility(GONE);
        setOnItemClickListener(this);
    }

    public void setTags(ArrayList tags) {
        // Each call replaces the adapter, so the list shows only the latest tags;
        // simple_list_item_1 shows each tag's toString.
        setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, tags));
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void onClick(View button) {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        hide();
        // A tag search starts from page index 0 and sends empty keywords, so typed keywords are
        // not applied. The cast below needs the tags to be strings.
        WeShopShopHomeView.setCurrentPage(homeView, 0);
        homeView.searchItems(WeShopShopHomeView.getCategoryId(homeView), (String) parent.getItemAtPosition(position), "");
    }
}
