/*
 * List adapter that shows ListItemData rows with an icon, title and info line, reusing row views
 * through MListViewHolder. Clicking a row opens that item's action. MListAdapterUpdater swaps the
 * items field and calls notifyDataSetChanged, so getCount and getItem always read the current
 * list.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.MListView;

import java.util.List;

public final class MListAdapter extends BaseCommentAdapter {
	
	final MListView listView;
	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * The field is package-visible so the updater can swap in a new list; the base class also
	 * receives the initial list.
	 */
	List items;
	
	public MListAdapter(MListView listView, BaseActivity activity, AdapterConfig config,
			List items) {
		super(activity, config, items);
		this.listView = listView;
		this.activity = activity; 
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the ID, so IDs change when the list changes.
		return position;
	}

	@Override
	protected final View getItemView(int position, View convertView, ViewGroup parent) {
		MListViewHolder holder = null;
		final ListItemData item = (ListItemData)this.items.get(position);
		// A new row is inflated and its children are looked up once; a recycled row reuses the
		// holder stored in its tag.
		if(convertView == null)
		{
			holder = new MListViewHolder(this.listView);
			convertView = this.inflater.inflate(R.layout.listitem, null);
			holder.icon = (ImageView)convertView.findViewById(R.id.listitem_icon);
			holder.title = (TextView)convertView.findViewById(R.id.listitem_title);
			holder.summary = (TextView)convertView.findViewById(R.id.listitem_summary);
			holder.info = (TextView)convertView.findViewById(R.id.listitem_info);
			holder.note = (TextView)convertView.findViewById(R.id.listitem_note);
			holder.actionIcon = (ImageView)convertView.findViewById(R.id.listitem_actionicon);
			holder.tag = (TextView)convertView.findViewById(R.id.listitem_tag);
			convertView.setTag(holder);
		}
		else
		{
			holder = (MListViewHolder)convertView.getTag();
		}
		// The first image entry decides whether an icon shows, so images must hold at least one
		// element; an empty string hides the icon.
		if(!((String)item.images.get(0)).equals(""))
		{
			int size = 0;
			holder.icon.setVisibility(View.VISIBLE);
			// The icon size is 95 dp converted to pixels and is used both for the requested image
			// size and the display size; at density 2.0 it is 190 px.
			size = DensityUtils.dipToPx(this.activity, 95.0F);
			this.activity.imageLoader.loadImage(this.activity, AppUtils.buildImageUrl(this.activity, (String)item.images.get(0), size, size), holder.icon, this.activity.defaultImage, size, size, null, 0);
		}
		else
		{
			holder.icon.setVisibility(View.GONE);
		}
		if(!item.title.equals(""))
		{
			holder.title.setVisibility(View.VISIBLE);
			// The title is parsed as HTML, so markup in it is rendered and not shown as text.
			holder.title.setText(Html.fromHtml(item.title));
		}
		else
		{
			holder.title.setVisibility(View.GONE);
		}
		if(item.info != null)
		{
			holder.info.setVisibility(View.VISIBLE);
			holder.info.setText(item.info.getText());
		}
		else
		{
			holder.info.setVisibility(View.GONE);
		}
		// Summary, note, action icon and tag are hidden on every bind, so recycled rows never show
		// them.
		holder.summary.setVisibility(View.GONE);
		holder.note.setVisibility(View.GONE);
		holder.actionIcon.setVisibility(View.GONE);
		holder.tag.setVisibility(View.GONE);
		// A fresh listener on each bind ties a recycled row to this position's item.
		convertView.setOnClickListener(new MListItemClickListener(this, item));
		return convertView;
	}
}
