/*
 * Merges a fetched page into the full list view's accumulated feed entries or posts. It hides the
 * loading view and clears both lists when the result is empty. It then appends the page's feed
 * items or, failing those, its post items. Page 1 installs a new adapter over the accumulated
 * list, and later pages point the existing adapter at that list and notify it. It ends by
 * refreshing the adapter and clearing the loading flag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CListFullView;

import java.util.ArrayList;

public final class FullViewDataUpdater
  implements Runnable
{
  private CListFullView listView;

  public FullViewDataUpdater(CListFullView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void run()
  {
    // Hides the loading view.
    CListFullView.getLoadingView(this.listView).setVisibility(View.GONE);
    if (CListFullView.isEmptyResult(this.listView))
    {
      CListFullView.getFeedEntries(this.listView).clear();
      CListFullView.getFeedPosts(this.listView).clear();
    }
    else
    {
      // The adapter is rebound only when the last entry is a LoadingFeedItem and the max page is
      // 1. The cast assumes the content view holds a FeedItemAdapter, and unlike the later
      // branches it has no try block around it.
      if ((CListFullView.getFeedEntries(this.listView).size() > 0) && ((CListFullView.getFeedEntries(this.listView).get(CListFullView.getFeedEntries(this.listView).size() - 1) instanceof LoadingFeedItem)) && (CListFullView.getMaxPage(this.listView) == 1))
      {
        FeedItemAdapter adapter = (FeedItemAdapter)CListFullView.getContentView(this.listView).getAdapter();
        adapter.items = CListFullView.getFeedEntries(this.listView);
        adapter.notifyDataSetChanged();
      }
      // This is the same check for posts, keyed on a trailing LoadingImageItem and
      // FeedPostAdapter.
      if ((CListFullView.getFeedPosts(this.listView).size() > 0) && ((CListFullView.getFeedPosts(this.listView).get(CListFullView.getFeedPosts(this.listView).size() - 1) instanceof LoadingImageItem)) && (CListFullView.getMaxPage(this.listView) == 1))
      {
        FeedPostAdapter adapter = (FeedPostAdapter)CListFullView.getContentView(this.listView).getAdapter();
        adapter.items = CListFullView.getFeedPosts(this.listView);
        adapter.notifyDataSetChanged();
      }
    }
    // Feed items take precedence: post items are appended only when the page has no feed items, so
    // a page carrying both adds only its feed items.
    if (CListFullView.getPageData(this.listView).feedItems.size() > 0)
    {
      for (FeedItem feedItem : (ArrayList<FeedItem>)CListFullView.getPageData(this.listView).feedItems)
        CListFullView.getFeedEntries(this.listView).add(feedItem);
      // On page 1 a fresh adapter is installed. Any exception while reusing the current adapter,
      // such as it not being a FeedItemAdapter, is swallowed, and the list keeps the adapter it
      // had.
      if (CListFullView.getCurrentPage(this.listView) > 1)
      {
        try
        {
          FeedItemAdapter adapter = (FeedItemAdapter)CListFullView.getContentView(this.listView).getAdapter();
          adapter.items = CListFullView.getFeedEntries(this.listView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        CListFullView.getContentView(this.listView).setAdapter(new FeedItemAdapter(this.listView, CListFullView.getContext(this.listView), CListFullView.getSourceId(this.listView), CListFullView.getFeedEntries(this.listView)));
      }
    }
    else if (CListFullView.getPageData(this.listView).postItems.size() > 0)
    {
      for (PostItem postItem : (ArrayList<PostItem>)CListFullView.getPageData(this.listView).postItems)
        CListFullView.getFeedPosts(this.listView).add(postItem);
      // This follows the same page rule as the feed items, using FeedPostAdapter and the posts
      // list.
      if (CListFullView.getCurrentPage(this.listView) > 1)
      {
        try
        {
          FeedPostAdapter adapter = (FeedPostAdapter)CListFullView.getContentView(this.listView).getAdapter();
          adapter.items = CListFullView.getFeedPosts(this.listView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        CListFullView.getContentView(this.listView).setAdapter(new FeedPostAdapter(this.listView, CListFullView.getContext(this.listView), CListFullView.getSourceId(this.listView), CListFullView.getFeedPosts(this.listView)));
      }
    }
    // These steps run after either branch, including for a page with no items, so the loading flag
    // set by FullViewLoader is cleared here.
    CListFullView.refreshAdapter(this.listView);
    CListFullView.setLoading(this.listView, false);
  }
}
