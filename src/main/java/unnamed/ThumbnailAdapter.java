/*
 * List adapter for the detail page's thumbnails. The constructor takes the thumbnail list stored
 * on CommodityDetailPageView and the inflater from the activity. getView builds one row per entry,
 * reusing recycled rows through a ThumbnailViewHolder kept in the view tag. Each row loads a
 * square image, sets its title and gets a ThumbnailClickListener for that entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList thumbnails;
    BaseActivity activity;

	public ThumbnailAdapter(CommodityDetailPageView detailView, BaseActivity baseactivity) {
		activity = baseactivity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		thumbnails = CommodityDetailPageView.getThumbnails(detailView);
	}
	
	public int getCount() {
		return thumbnails.size();
	}

	public Object getItem(int position) {
		return thumbnails.get(position);
	}

	public long getItemId(int position) {
		// Every position reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final ThumbnailInfo info = (ThumbnailInfo) thumbnails.get(position);
		// A null entry returns convertView exactly as it was passed in, without binding it.
		if (info != null)
		{
			ThumbnailViewHolder viewHolder = null;
		      
		    // A recycled view is reused only when it carries a holder tag. Otherwise a new row is
		    // inflated, and its image and title views are looked up once and cached in a new
		    // holder.
		    if (convertView != null && convertView.getTag() != null) {
		    	viewHolder = (ThumbnailViewHolder) convertView.getTag();
		    } else {
		    	viewHolder = new ThumbnailViewHolder(this, (byte) 0);
		    	convertView = inflater.inflate(2130903065, null);
		    	viewHolder.image = (ImageView) convertView.findViewById(2131361887);
		    	viewHolder.title = (TextView) convertView.findViewById(2131361888);
		    	convertView.setTag(viewHolder);
		    }
		    
		    // An empty image URL or title skips that step, so a reused row keeps whatever its
		    // views already showed.
		    if (!info.imageUrl.equals(""))
		    {
		    	// The size is 96 converted by DensityUtils.dipToPx, used for both width and height
		    	// of the requested image and of the loader's target.
		    	final int thumbnailSize = DensityUtils.dipToPx(activity, 96);
		    	activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, info.imageUrl, thumbnailSize, thumbnailSize), viewHolder.image, activity.defaultImage, thumbnailSize, thumbnailSize, null, 0);
		    }
		    
		    if (!info.title.equals(""))
		    {
		    	viewHolder.title.setText(info.title);
		    }
		    
		    // A new listener is set on every bind, so a recycled row opens the entry it now shows
		    // rather than the one it showed before.
		    convertView.setOnClickListener(new ThumbnailClickListener(this, info));
		}
		
	    return convertView;
	}
}
