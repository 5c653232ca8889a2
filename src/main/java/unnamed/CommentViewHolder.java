/*
 * Plain holder for the views of one comment row. Its fields are package-private and have no
 * accessors, so only code in this package can set or read them. The constructor takes the list
 * view but keeps nothing from it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.component.LayoutImageView;
import cn.ralrotra.client3313167.view.WeShopCommentListView;

public final class CommentViewHolder {
	ImageView avatarView;
	
    TextView authorView;
	
    ImageView sexView;
    
    TextView dateView;
    
    TextView messageView;
    
    ImageView replyView;
    
    TextView deleteView;
    
    LinearLayout approvalLayout;
    
    TextView approvalCountView;
    
    LayoutImageView imagesView;
    
    CommentViewHolder(WeShopCommentListView listView)
    {
    }
}
