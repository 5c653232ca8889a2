package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.LayoutImageView;
import cn.ralrotra.client3313167.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 商品评论列表适配器
 * 
 */
public final class ShopDetailCommentAdapter extends BaseAdapter
{
	// 数据源
	ArrayList items;

	// 父视图
	final WeShopDetailPageView detailView;
	
	// 布局管理器
	private LayoutInflater inflater;
	
	// 头像尺寸
	private int avatarSize;

	/**
	 * 商品评论列表构造函数
	 * 
	 * @param detailView WeShopDetailPageView
	 * @param items 评论列表
	 */
	public ShopDetailCommentAdapter(WeShopDetailPageView detailView, ArrayList items)
	{
		// Package-visible and final because the listeners made in getView reach the page through
		// adapter.detailView.
		this.detailView = detailView;
		
		// One inflater from the page's activity serves every row.
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
		// The list is kept by reference, not copied; the reply listener reads this same list by
		// position when it is clicked.
		this.items = items;
		
		// The avatar size is converted from 40dp once and used both for the image URL and for the
		// loader's target size.
		avatarSize = DensityUtils.dipToPx(WeShopDetailPageView.getActivity(detailView), 40.0F);
	}

	/**
	 * 获取评论条数
	 */
	@Override
	public final int getCount()
	{
		// Counts every entry, null ones too, which getView leaves unbound.
		return items.size();
	}

	/**
	 * 通过序号获取评论
	 */
	@Override
	public final Object getItem(int position)
	{
		// Returns the raw entry, which may be null.
		return items.get(position);
	}

	/**
	 * 通过序号获取评论标识
	 */
	@Override
	public final long getItemId(int position)
	{
		// The id is just the position, so ids shift after a comment is removed.
		return position;
	}
	
	/**
	 * 获取某项布局
	 */
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		// Items must be Comment objects. A null entry returns convertView without binding it,
		// which is null when no row is recycled.
		Comment item = (Comment) items.get(position);
		
		// An entry that is not a Comment fails at the cast above, before this check.
		if (item != null)
		{
			// Assigned on both branches below before it is used.
			ShopDetailCommentViewHolder holder;
			
			// convertView is null when the list has no row to recycle, for example while filling
			// the first screen.
			if (convertView == null)
			{
				// The row is inflated without a parent, so the root layout params from the XML are
				// not applied against the list.
				convertView = inflater.inflate(R.layout.weshop_detail_item_comment, null);
				
				// 建立查找并缓存视图
				holder = new ShopDetailCommentViewHolder(this);
				
				// Every id must exist in weshop_detail_item_comment; a missing one leaves its
				// field null, and binding below fails on it.
				holder.avatarView = (ImageView) convertView.findViewById(R.id.weshop_comment_avatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.weshop_comment_name);
				holder.levelIconView = (ImageView) convertView.findViewById(R.id.weshop_comment_level_icon);
				holder.timeView = (TextView) convertView.findViewById(R.id.weshop_comment_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.weshop_comment_content);
				holder.actionIconView = (ImageView) convertView.findViewById(R.id.weshop_comment_action_icon);
				holder.deleteView = (TextView) convertView.findViewById(R.id.weshop_comment_delete);
				holder.imagesView = (LayoutImageView) convertView.findViewById(R.id.weshop_comment_layout_image);
				
				// Storing the holder in the tag is what lets the else branch recover it.
				convertView.setTag(holder);
			}
			else
			{
				// A recycled row reuses the holder cached in its tag, so findViewById runs only
				// once per row.
				holder = (ShopDetailCommentViewHolder) convertView.getTag();
			}
			
			// 设置晒单图片
			if (item.images == null || item.images.size() <= 0)
			{
				// Every field below is set on both branches because a recycled row still shows the
				// previous comment's state.
				holder.imagesView.setVisibility(View.GONE);
			}
			else
			{
				holder.imagesView.setVisibility(View.VISIBLE);
				// The whole images list goes to the LayoutImageView together with the activity.
				holder.imagesView.setImageResource(WeShopDetailPageView.getActivity(detailView), item.images);
			}
			
			// 设置头像
			if (!item.avatarUrl.equals(""))
			{
				// avatarUrl, nickName, time and content must be non-null; an empty string hides
				// the view.
				holder.avatarView.setVisibility(View.VISIBLE);
				// The URL is built for an avatarSize square. The same size is passed again as
				// width and height to the activity's shared imageLoader, together with its
				// defaultImage.
				WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), AppUtils.buildImageUrl(WeShopDetailPageView.getActivity(detailView),
						item.avatarUrl, avatarSize, avatarSize), holder.avatarView, WeShopDetailPageView.getActivity(detailView).defaultImage, avatarSize, avatarSize,
						null, 0);
			}
			else
			{
				// A hidden avatar still gets its click listener below.
				holder.avatarView.setVisibility(View.GONE);
			}
			
			// 设置昵称
			if (!item.nickName.equals(""))
			{
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(item.nickName);
			}
			else
			{
				// GONE rather than INVISIBLE, so the row closes up the empty space.
				holder.nameView.setVisibility(View.GONE);
			}
			
			// 设置用户等级图标
			if (item.level != 0)
			{
				// Only 0 hides the icon; a negative level also shows it.
				holder.levelIconView.setVisibility(View.VISIBLE);
				// Level 0 hides the icon. Level 1 uses level_2_icon and any other level uses
				// level_1_icon.
				if (item.level == 1)
				{
					holder.levelIconView.setImageResource(R.drawable.level_2_icon);
				}
				else
				{
					holder.levelIconView.setImageResource(R.drawable.level_1_icon);
				}
			}
			else
			{
				// The last icon drawable stays set but is not shown.
				holder.levelIconView.setVisibility(View.GONE);
			}
			
			// 设置时间
			if (!item.date.equals(""))
			{
				holder.timeView.setVisibility(View.VISIBLE);
				// The date string is shown as given; no formatting happens here.
				holder.timeView.setText(item.date);
			}
			else
			{
				holder.timeView.setVisibility(View.GONE);
			}
			
			// 设置内容
			if (!item.content.equals(""))
			{
				holder.contentView.setVisibility(View.VISIBLE);
				// Content is set as plain text.
				holder.contentView.setText(item.content);
			}
			else
			{
				holder.contentView.setVisibility(View.GONE);
			}
			
			// 设置删除
			if (item.deletable)
			{
				// deleteView is visible only for deletable comments, but
				// its listener is bound either way.
				holder.deleteView.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.deleteView.setVisibility(View.GONE);
			}
			
			// 绑定删除操作
			holder.deleteView.setOnClickListener(new CommentDeleteClickListener(this, item, position));
			
			// 绑定回复点击
			holder.actionIconView.setOnClickListener(new ShopDetailReplyClickListener(this, item, position));
			
			// 绑定资料点击
			holder.avatarView.setOnClickListener(new UserProfileClickListener(this, item));
		}

		// The listeners above are rebuilt on every bind so a recycled row never acts on the
		// comment it showed before.
		return convertView;
	}
}
