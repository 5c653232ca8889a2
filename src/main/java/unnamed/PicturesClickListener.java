/*
 * Opens the detail page's pictures in a new BaseActivity: the intent carries the holder's pictures
 * as the Pictures extra and an ActionItem of type 200002 as the ActionItem extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public PicturesClickListener(WeShopDetailPageView pageView) {
        view = pageView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(view), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getHolder(view).pictures);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200002;
        // For this putExtra call to compile, ActionItem must be a type Intent extras accept, such
        // as Serializable or Parcelable.
        intent.putExtra("ActionItem", actionItem);
        WeShopDetailPageView.getActivity(view).startActivity(intent);
    }
}
