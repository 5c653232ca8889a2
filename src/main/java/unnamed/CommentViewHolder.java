package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.component.LayoutImageView;
import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * Plain holder for the views of one comment row; the constructor sets nothing, so every field
 * starts null.
 */
public final class CommentViewHolder {
	ImageView avatarImage;
	
    TextView nameText;
	
    ImageView badgeImage;
    
    TextView timeText;
    
    TextView contentText;
    
    ImageView photoImage;
    
    TextView likeText;
    
    LinearLayout replyLayout;
    
    TextView replyText;
    
    LayoutImageView picGrid;
    
    CommentViewHolder(WeShopCommentListView listView)
    {
    }
}
