package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Adapter for menu bar entries. Types 100, 101, 102 and 105 get fixed icons, labels and listeners;
 * other types derive an icon from the action id and title.
 */
public final class MenuItemAdapter extends BaseAdapter
{
  final BaseMenuBar menuBar;
  Activity activity;
  private ArrayList items;
  String sourceId;
  private LayoutInflater inflater;

  public MenuItemAdapter(BaseMenuBar paramBaseMenuBar, Activity paramActivity, ArrayList paramArrayList, String paramString)
  {
    this.menuBar = paramBaseMenuBar;
    this.activity = paramActivity;
    this.items = paramArrayList;
    this.sourceId = paramString;
    this.inflater = ((LayoutInflater)paramActivity.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position doubles as the row id.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    // A null item returns the recycled view unchanged, which may itself be null.
    if (localActionItem != null)
    {
      MenuItemHolder localMenuItemHolder;
      // A view is reused only when its tag is a MenuItemHolder; otherwise a fresh row is inflated
      // and tagged.
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof MenuItemHolder)))
      {
        localMenuItemHolder = (MenuItemHolder)paramView.getTag();
      }
      else
      {
        localMenuItemHolder = new MenuItemHolder(this);
        paramView = this.inflater.inflate(2130903111, null);
        localMenuItemHolder.icon = ((ImageView)paramView.findViewById(2131362091));
        localMenuItemHolder.label = ((TextView)paramView.findViewById(2131361826));
        paramView.setTag(localMenuItemHolder);
      }
      switch (localActionItem.actionType)
      {
      case 100:
        localMenuItemHolder.icon.setBackgroundResource(2130837617);
        localMenuItemHolder.label.setText(this.menuBar.getResources().getString(2131165266));
        paramView.setOnClickListener(new HomeClickListener(this));
        break;
      case 101:
        localMenuItemHolder.icon.setBackgroundResource(2130837619);
        localMenuItemHolder.label.setText(this.menuBar.getResources().getString(2131165242));
        paramView.setOnClickListener(new MenuSecondaryClickListener(this));
        break;
      case 102:
        localMenuItemHolder.icon.setBackgroundResource(2130837622);
        localMenuItemHolder.label.setText(this.menuBar.getResources().getString(2131165241));
        paramView.setOnClickListener(new MenuActionClickListener(this));
        break;
      case 105:
        localMenuItemHolder.icon.setBackgroundResource(2130837625);
        localMenuItemHolder.label.setText(this.menuBar.getResources().getString(2131165342));
        paramView.setOnClickListener(new MenuTertiaryClickListener(this));
        break;
      default:
        // Built-in icon chosen from the action id and title; 0 means load the item's own image
        int i = 0;
        // An exception while matching leaves i at 0, so the item's own image is used.
        try
        {
          Context localContext = this.activity;
          int j = localActionItem.zid;
          int k = localActionItem.actionId;
          String str = localActionItem.title;
          // The first matching rule wins. Ids 401 and 800 match on id alone; id 500 picks its icon
          // by title keyword, falling back to a generic one.
          if (k == 401)
            i = 2130837612;
          else if ((j == 5) && (k == 1) && (str.indexOf(localContext.getString(2131165239)) != -1))
            i = 2130837601;
          else if ((k == 500) && (str.indexOf(localContext.getString(2131165324)) != -1))
            i = 2130837630;
          else if ((k == 500) && (str.indexOf(localContext.getString(2131165240)) != -1))
            i = 2130837615;
          else if (k == 800)
            i = 2130837613;
          else if ((k == 500) && (str.indexOf(localContext.getString(2131165325)) != -1))
            i = 2130837624;
          else if ((k == 500) && (str.indexOf(localContext.getString(2131165227)) != -1))
            i = 2130837623;
          else if ((k == 500) && (str.indexOf(localContext.getString(2131165230)) != -1))
            i = 2130837616;
          else if ((str.indexOf(localContext.getString(2131165231)) == -1) && (str.indexOf(localContext.getString(2131165232)) == -1))
          {
            // Reached only when the title contains neither of the two strings tested just above.
            if (str.indexOf(localContext.getString(2131165233)) != -1)
              i = 2130837620;
            else if (str.indexOf(localContext.getString(2131165234)) != -1)
              i = 2130837632;
            else if (str.indexOf(localContext.getString(2131165235)) != -1)
              i = 2130837631;
            else if (k == 500)
              i = 2130837634;
            else
              i = 0;
          }
          else
          {
            // The title contains one of those two strings.
            i = 2130837610;
          }
        }
        catch (Exception localException)
        {
        }
        // A built-in icon takes priority; the remote image is loaded only when no rule matched and
        // the URL is non-empty. Otherwise the icon is cleared, so a recycled view drops its old one.
        if (i != 0)
        {
          localMenuItemHolder.icon.setBackgroundResource(i);
        }
        else if (!localActionItem.imageUrl.equals(""))
        {
          // Requests the larger variant, e.g. "a_32x32.png" becomes "a_64x64.png". The result is
          // written back to the item, so later binds find nothing left to replace.
          localActionItem.imageUrl = localActionItem.imageUrl.replace("32x32", "64x64");
          BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, localActionItem.imageUrl, localMenuItemHolder.icon, null, 128, 128, null, 0);
        }
        else
        {
          localMenuItemHolder.icon.setBackgroundResource(0);
          localMenuItemHolder.icon.setImageDrawable(null);
        }
        // An empty title leaves whatever label the recycled view already had.
        if (!localActionItem.title.equals(""))
          localMenuItemHolder.label.setText(localActionItem.title);
        // The listener is replaced on every bind so a recycled row never runs the previous item's
        // action.
        paramView.setOnClickListener(new ActionItemClickListener(this, localActionItem));
        break;
      }
    }
    return paramView;
  }
}
