/*
 * List adapter for a menu bar in which each row is an ActionItem shown as an icon and a label.
 * getView reuses the row's MenuItemHolder when the recycled view carries one, then styles the row
 * by action type. Four fixed types get a set icon, label and click handler. Any other type picks a
 * built-in icon from its action id and title, or loads the item's remote image. The click handlers
 * it creates keep this adapter and reach the menu bar and activity through its package-private
 * fields.
 */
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

public final class MenuItemAdapter extends BaseAdapter
{
  /**
   * Shared with the click handlers built in getView, which toggle this bar or fire its callback.
   */
  final BaseMenuBar menuBar;
  /**
   * Supplies the inflater and the strings used for title matching. The home handler starts
   * activities from it, and image loading is done against it.
   */
  Activity activity;
  /**
   * Each element is cast to ActionItem in getView, so the list must hold ActionItem objects or
   * nulls.
   */
  private ArrayList items;
  String sourceId;
  private LayoutInflater inflater;

  public MenuItemAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String sourceId)
  {
    this.menuBar = menuBar;
    this.activity = activity;
    this.items = items;
    this.sourceId = sourceId;
    this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ActionItem item = (ActionItem)this.items.get(position);
    // For a null item, the passed convertView is returned unchanged.
    if (item != null)
    {
      MenuItemHolder holder;
      // A recycled view is reused only if its tag is a MenuItemHolder; a view with any other tag
      // is replaced by a fresh inflation.
      if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof MenuItemHolder)))
      {
        holder = (MenuItemHolder)convertView.getTag();
      }
      else
      {
        holder = new MenuItemHolder(this);
        convertView = this.inflater.inflate(2130903111, null);
        holder.icon = ((ImageView)convertView.findViewById(2131362091));
        holder.label = ((TextView)convertView.findViewById(2131361826));
        convertView.setTag(holder);
      }
      // Types 100, 101, 102 and 105 get a fixed icon, label and handler. Every other type goes to
      // the default branch, which uses the item's own title and an ActionItemClickListener for
      // that item.
      switch (item.actionType)
      {
      case 100:
        holder.icon.setBackgroundResource(2130837617);
        holder.label.setText(this.menuBar.getResources().getString(2131165266));
        // A new listener is set on every bind, which replaces the one left from the recycled
        // view's previous item.
        convertView.setOnClickListener(new HomeClickListener(this));
        break;
      case 101:
        holder.icon.setBackgroundResource(2130837619);
        holder.label.setText(this.menuBar.getResources().getString(2131165242));
        convertView.setOnClickListener(new MenuSecondaryClickListener(this));
        break;
      // Type 102's handler fires the menu bar's registered callback, if one is set.
      case 102:
        holder.icon.setBackgroundResource(2130837622);
        holder.label.setText(this.menuBar.getResources().getString(2131165241));
        convertView.setOnClickListener(new MenuActionClickListener(this));
        break;
      case 105:
        holder.icon.setBackgroundResource(2130837625);
        holder.label.setText(this.menuBar.getResources().getString(2131165342));
        convertView.setOnClickListener(new MenuTertiaryClickListener(this));
        break;
      default:
        // Built-in icon chosen from the action id and title; 0 means load the item's own image
        int i = 0;
        // If an exception is thrown while matching, the catch leaves i at 0, so the row falls back
        // to the remote image or a cleared icon.
        try
        {
          Context context = this.activity;
          int j = item.zid;
          int k = item.actionId;
          String str = item.title;
          // The rules are tried in order and the first match wins. Actions 401 and 800 match on
          // the id alone, while most other rules need action 500 plus a title containing a given
          // string resource. For example, an action-500 title that contains the strings of two
          // rules gets the icon of the earlier rule.
          if (k == 401)
            i = 2130837612;
          else if ((j == 5) && (k == 1) && (str.indexOf(context.getString(2131165239)) != -1))
            i = 2130837601;
          else if ((k == 500) && (str.indexOf(context.getString(2131165324)) != -1))
            i = 2130837630;
          else if ((k == 500) && (str.indexOf(context.getString(2131165240)) != -1))
            i = 2130837615;
          else if (k == 800)
            i = 2130837613;
          else if ((k == 500) && (str.indexOf(context.getString(2131165325)) != -1))
            i = 2130837624;
          else if ((k == 500) && (str.indexOf(context.getString(2131165227)) != -1))
            i = 2130837623;
          else if ((k == 500) && (str.indexOf(context.getString(2131165230)) != -1))
            i = 2130837616;
          else if ((str.indexOf(context.getString(2131165231)) == -1) && (str.indexOf(context.getString(2131165232)) == -1))
          {
            // This branch is reached only when the title contains neither of the two strings
            // tested just above; a title containing either gets the shared icon in the else
            // branch.
            if (str.indexOf(context.getString(2131165233)) != -1)
              i = 2130837620;
            else if (str.indexOf(context.getString(2131165234)) != -1)
              i = 2130837632;
            else if (str.indexOf(context.getString(2131165235)) != -1)
              i = 2130837631;
            else if (k == 500)
              i = 2130837634;
            else
              i = 0;
          }
          else
          {
            i = 2130837610;
          }
        }
        catch (Exception e)
        {
        }
        // A built-in icon takes priority; the remote image is loaded only when no rule matched and
        // the URL is non-empty. Otherwise the icon is cleared, so a recycled view drops its old one.
        if (i != 0)
        {
          holder.icon.setBackgroundResource(i);
        }
        else if (!item.imageUrl.equals(""))
        {
          // The replaced URL is written back to the item, so on later binds the URL holds no
          // "32x32" and the replace changes nothing.
          item.imageUrl = item.imageUrl.replace("32x32", "64x64");
          BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, item.imageUrl, holder.icon, null, 128, 128, null, 0);
        }
        else
        {
          // Clearing both the background and the drawable removes any icon left from the recycled
          // view's previous item.
          holder.icon.setBackgroundResource(0);
          holder.icon.setImageDrawable(null);
        }
        // An empty title leaves the label as it was, which on a recycled row is the previous
        // item's text.
        if (!item.title.equals(""))
          holder.label.setText(item.title);
        convertView.setOnClickListener(new ActionItemClickListener(this, item));
        break;
      }
    }
    return convertView;
  }
}
