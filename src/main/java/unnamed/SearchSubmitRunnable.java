package unnamed;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Clears and unfocuses the search box, records the keyword in the search history, then switches
 * the page to tab 0.
 */
final class SearchSubmitRunnable implements Runnable {
    private WeShopDetailHolder owner;
    private DetailTag item;

    SearchSubmitRunnable(WeShopDetailHolder holder, DetailTag tag) {
        owner = holder;
        item = tag;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getSearchEdit(owner.host.view).setText("");
        // The keyboard is hidden through the search field's window token, before focus is cleared.
        WeShopDetailPageView.getInputManager(owner.host.view).hideSoftInputFromWindow(WeShopDetailPageView.getSearchEdit(owner.host.view).getWindowToken(), 0);
        WeShopDetailPageView.getSearchEdit(owner.host.view).setBackgroundResource(R.drawable.input_search);
        WeShopDetailPageView.getSearchEdit(owner.host.view).clearFocus();
        // the newest keyword goes first; once the list holds three or more, the third entry is dropped
        if (WeShopDetailPageView.getHolder(owner.host.view).searchHistory.keywords != null && WeShopDetailPageView.getHolder(owner.host.view).searchHistory.keywords.size() > 0) {
            // With one or two entries the keyword is only prepended, so the list grows to at most
            // three.
            if (WeShopDetailPageView.getHolder(owner.host.view).searchHistory.keywords.size() > 0 && WeShopDetailPageView.getHolder(owner.host.view).searchHistory.keywords.size() <= 2) {
                WeShopDetailPageView.getHolder(owner.host.view).searchHistory.keywords.add(0, item.keyword);
                WeShopDetailPageView.getTagAdapter(owner.host.view).notifyDataSetChanged();
            } else {
                // Removing index 2 before the insert keeps the size unchanged, e.g. [a,b,c] plus d
                // gives [d,a,b].
                WeShopDetailPageView.getHolder(owner.host.view).searchHistory.keywords.remove(2);
                WeShopDetailPageView.getHolder(owner.host.view).searchHistory.keywords.add(0, item.keyword);
                WeShopDetailPageView.getTagAdapter(owner.host.view).notifyDataSetChanged();
            }
        } else {
            // A null or empty history gets a new list, and the tag list is made visible (0 is
            // View.VISIBLE) before the adapter is bound.
            WeShopDetailPageView.getHolder(owner.host.view).searchHistory.keywords = new ArrayList();
            WeShopDetailPageView.getTagListView(owner.host.view).setVisibility(0);
            WeShopDetailPageView.getHolder(owner.host.view).searchHistory.keywords.add(item.keyword);
            WeShopDetailPageView.setDetailAdapter(owner.host.view, new CommentAdapter2(owner.host.view, WeShopDetailPageView.getHolder(owner.host.view).searchHistory.keywords));
            WeShopDetailPageView.getTagListView(owner.host.view).setAdapter(WeShopDetailPageView.getTagAdapter(owner.host.view));
        }
        owner.host.view.setTab(0);
    }
}
