package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.OptionListActivity;
import cn.ralrotra.client3313167.R;

import java.util.ArrayList;

/**
 * Adapter for the option menu rows.
 */
public final class OptionListAdapter extends BaseAdapter {

    /**
     * @param context
     */
    public OptionListAdapter(OptionListActivity act,Context context,ArrayList its) {
        // Cache the LayoutInflate to avoid asking for a new one each time.
    	activity = act;
    	items = its;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The number of options in the list.
     *
     * @see android.widget.ListAdapter#getCount()
     */
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the option at the given position.
     *
     * @see android.widget.ListAdapter#getItem(int)
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Uses the option's action type as the id.
     *
     * @see android.widget.ListAdapter#getItemId(int)
     */
    public long getItemId(int position) {
        // The row id is actionType, not the position, so two items with the same type share an id.
        return ((OptionItem)items.get(position)).actionType;
    }

    /**
     * Make a view to hold each row.
     *
     * @see android.widget.ListAdapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    @SuppressWarnings("null")
	public View getView(int position, View convertView, ViewGroup parent) {
        OptionItem option = null;
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        OptionViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        option = (OptionItem) items.get(position);
        // A null item returns convertView as given, which may be null.
        if(option != null)
        {
	        // Only the presence of a tag is checked. Any tagged view is assumed to carry an
	        // OptionViewHolder.
	        if (convertView == null || convertView.getTag() == null) {
	            convertView = mInflater.inflate(R.layout.custom_menu_item, null);
	
	            // Creates a ViewHolder and store references to the two children views
	            // we want to bind data to.
	            holder = new OptionViewHolder(this);
	            holder.label = (TextView) convertView.findViewById(R.id.value1);
	            holder.icon = (ImageView) convertView.findViewById(R.id.value2);
	
	            convertView.setTag(holder);
	        } else {
	            // Get the ViewHolder back to get fast access to the TextView and the ImageView.
	            holder = (OptionViewHolder) convertView.getTag();
	        }
	
	        // Bind the data efficiently with the holder.
	        holder.label.setText(option.label);
	        // With shiftIcons, the icon number skips 1. Position 0 uses icon_menu0, position 1
	        // uses icon_menu2, and position 5 uses icon_menu6. Positions above 5 get no icon set
	        // here.
	        if(activity.shiftIcons)
	        {
				switch(position)
				{
				case 0:
					holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu"+position));
					break;
				case 1:
					holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu"+(position+1)));
					break;
				case 2:
					holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu"+(position+1)));
					break;
				case 3:
					holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu"+(position+1)));
					break;
				case 4:
					holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu"+(position+1)));
					break;
				case 5:
					holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu"+(position+1)));
					break;
				}
				
			}
			else
				holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu"+position));
	
	        // Action types 1 to 7 each get their own listener. Any other type sets no listener
	        // here, so a reused view keeps the one it had.
	        switch(option.actionType)
	        {
				case 1:
					convertView.setOnClickListener(new AccountPromptListener(this));
					break;
				case 2:
					convertView.setOnClickListener(new OpenSettingsClickListener(this));
					break;
				case 3:
					convertView.setOnClickListener(new FeedbackClickListener(this));
					break;
				case 4:
					convertView.setOnClickListener(new CheckUpdateListener(this));
					break;
				case 5:
					convertView.setOnClickListener(new AboutClickListener(this));
					break;
				case 6:
					convertView.setOnClickListener(new ExitClickListener(this));
					break;
				case 7:
					convertView.setOnClickListener(new OptionShareClickListener(this));
					break;
	        }
	
	        // The touch listener receives the row position.
	        convertView.setOnTouchListener(new OptionTouchListener(this,position));
	
	        // This runs on every bind and applies to the whole list, not just this row.
	        activity.listView.setBackgroundResource(R.drawable.shape_card_normal);
	        return convertView;
        }else
        	return convertView;
    }
    
    ArrayList items = new ArrayList();
	final OptionListActivity activity;
    private LayoutInflater mInflater;
}
