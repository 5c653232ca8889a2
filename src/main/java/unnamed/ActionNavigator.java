/*
 * Every entry point ends in open, which switches on actionType. Most types start a load task or
 * their own activity and return. Type 260 continues to the general path unless the suffix is "1",
 * in which case an already-logged-in message shows. The general path puts the item and inner item
 * into an intent for BaseActivity, then embeds, starts for result or starts it, depending on mode.
 * navigate always passes mode 0, no container and no layout params.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.ImageViewerActivity;
import cn.ralrotra.client3313167.MediaPlayerActivity;
import cn.ralrotra.client3313167.MyCouponActivity;
import cn.ralrotra.client3313167.PaylistActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.WeShopArgueActivity;
import cn.ralrotra.client3313167.WeShopPayActivity;
import cn.ralrotra.client3313167.component.LayoutRelative;
import cn.ralrotra.client3313167.view.CListGMapView;

import java.util.ArrayList;

/**
 * Opens an ActionItem: its actionType picks a launch task or an activity of its own (the rows of
 * the switch), or else BaseActivity, whose createView builds the view for the item.
 */
public final class ActionNavigator {
    public static void navigate(Context context, ActionItem item, ActionInnerItem inner) {
        open(context, item, "", 0, inner, null, null);
    }

    /**
     * The suffix is appended to the request of the screen, e.g. "1" when the user is logged in.
     */
    public static void openActionWithMode(Context context, ActionItem item, String suffix, ActionInnerItem inner, LayoutRelative container) {
        open(context, item, suffix, 0, inner, null, null);
    }

    /**
     * Mode 0 starts the screen, mode 1 starts it for result 60234, and a negative mode puts its
     * view into the container.
     */
    public static void open(Context context, ActionItem item, String suffix, int mode, ActionInnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams params) {
        // Each case passes its own subset of the arguments. Types 16, 352, 363 and 364 receive no
        // mode, so asking for an embedded view or a result changes nothing for them.
        switch (item.actionType) {
            case 200009:
                new PersonalCenterLoadTask(context, item, mode, inner, container, params).execute();
                return;
            case 330:
                new FriendDynamicLoadTask(context, item, mode, inner, container, params).execute();
                return;
            case 331:
                new LoadUserInfoTask(context, item, suffix, mode, inner, container, params).execute();
                return;
            case 1:
                new ActionLaunchTask(context, item, suffix, 0, mode, inner, container, params).execute();
                return;
            case 2:
                new ModulePageTask(context, item, suffix, mode, inner, container, params).execute();
                return;
            case 16:
                new MapCardLoadTask(context, item).execute();
                return;
            case 281:
                new ActionExecuteTask(context, item, mode, item.sourceId, inner, container, params).execute();
                return;
            case 350:
                new ShopListLoadTask(context, item, mode, new ArrayList(), 1, inner, container, params).execute();
                return;
            case 352:
                Intent map = new Intent(context, CListGMapView.class);
                map.putExtra("ActionItem", item);
                context.startActivity(map);
                return;
            case 260:
                // Any suffix other than "1" lets type 260 continue to the BaseActivity path below
                // the switch.
                if (suffix.equals("1")) {
                    showMessage((Activity) context, context.getString(R.string.already_logged_in), null);
                    return;
                }
                break;
            case 363:
                Intent player = new Intent(context, MediaPlayerActivity.class);
                // The player gets a built URL, while the image viewer below gets the raw sourceId.
                player.putExtra("MediaUrl", AppUtils.buildImageUrl(context, item.sourceId, 0, 0));
                context.startActivity(player);
                return;
            case 364:
                Intent viewer = new Intent(context, ImageViewerActivity.class);
                viewer.putExtra("SourceID", item.sourceId);
                context.startActivity(viewer);
                return;
            case 310:
                // Coupons and the pay list reply under 60234, the same code the general path uses
                // for mode 1; the pay and argue screens use 60235.
                startScreen(context, MyCouponActivity.class, item, mode, 60234);
                return;
            case 311:
                startScreen(context, PaylistActivity.class, item, mode, 60234);
                return;
            case 312:
                startScreen(context, WeShopPayActivity.class, item, mode, 60235);
                return;
            case 317:
                startScreen(context, WeShopArgueActivity.class, item, mode, 60235);
                return;
            default:
                break;
        }
        // Reached by type 260 with a suffix other than "1" and by every type the switch lacks,
        // such as 211.
        Intent intent = new Intent(context, BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("InnerItem", inner);
        // Mode 1 needs an Activity context and a negative mode a BaseActivity one, or the casts
        // throw.
        if (mode < 0) {
            // createView may return null, and then nothing is added; otherwise container must not
            // be null.
            View view = ((BaseActivity) context).createView(intent);
            if (view != null) {
                view.setLayoutParams(params);
                container.addView(view);
            }
        } else if (mode == 1) {
            ((Activity) context).startActivityForResult(intent, 60234);
        } else {
            // Mode 0 and every positive mode other than 1 start the screen without waiting for a
            // result.
            context.startActivity(intent);
        }
    }

    /**
     * Mode 1 waits for the screen's result under the request code, which the screen also gets as
     * the extra "RequestCode".
     */
    private static void startScreen(Context context, Class screen, ActionItem item, int mode, int requestCode) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("ActionItem", item);
        // Any mode other than 1 sends RequestCode 0.
        intent.putExtra("RequestCode", mode == 1 ? requestCode : 0);
        if (mode == 1) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public static void showMessage(Activity activity, String message, StatusResult status) {
        // Shows an alert with the app icon, the common title and one OK button that only closes
        // it.
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.comm_msg_title).setMessage(message)
                .setPositiveButton(R.string.ok_btn_text, null).show();
    }
}
