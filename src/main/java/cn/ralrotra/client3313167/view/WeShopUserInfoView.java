/*
 * Shows the signed-in user's page once bind is called; the constructor only sets the orientation,
 * so the header and child views exist only after bind. bind inflates the layout, fills in the name
 * and a square avatar, wires six click listeners and puts its result callback on the activity.
 * dispatchTouchEvent turns a downward drag into a larger top margin on the header through moveBy.
 * On release it hands the distance pulled to UserInfoCollapseTask.
 */
package cn.ralrotra.client3313167.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.AppUtils;
import unnamed.UserInfoActionClickListener;
import unnamed.UserInfoFilter3ClickListener;
import unnamed.UserInfoFilter4ClickListener;
import unnamed.UserInfoFilter5ClickListener;
import unnamed.UserInfoFilter8ClickListener;
import unnamed.UserInfoOptionClickListener;
import unnamed.UserInfoResult;
import unnamed.UserInfoResultListener;
import unnamed.UserInfoCollapseTask;

/**
 * The signed-in user's own page: name and picture, four order shortcuts, one more entry and the
 * options. Pulled down, the header follows and springs back.
 */
public final class WeShopUserInfoView extends LinearLayout {
    private BaseActivity activity;
    private View header;
    /**
     * Copied from the result in bind and read back through getHideAccount.
     */
    private String hideAccount;
    private int actionType;
    /**
     * The Y position at ACTION_DOWN; every move measures the drag from here.
     */
    private float startY;
    /**
     * The extra top margin in pixels that the current drag has added to the header; 0 when nothing
     * is pulled.
     */
    private int pulled;

    public WeShopUserInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity activity, UserInfoResult result, String plusParams) {
        this.activity = activity;
        inflate(activity, R.layout.user_info_view, this);
        header = findViewById(R.id.ui_header);
        hideAccount = result.hideAccount;
        ((TextView) findViewById(R.id.ui_name)).setText(result.name);
        // The avatar is requested square at a fifth of the screen width, for example 216 by 216 px
        // on a 1080 px screen.
        int size = activity.screenWidth / 5;
        activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, result.avatarUrl, size, size),
                (ImageView) findViewById(R.id.ui_avatar), activity.defaultImage, size, size, null, 0);
        findViewById(R.id.ui_filter3).setOnClickListener(new UserInfoFilter3ClickListener(this));
        findViewById(R.id.ui_filter4).setOnClickListener(new UserInfoFilter4ClickListener(this));
        findViewById(R.id.ui_filter5).setOnClickListener(new UserInfoFilter5ClickListener(this));
        findViewById(R.id.ui_filter8).setOnClickListener(new UserInfoFilter8ClickListener(this));
        findViewById(R.id.ui_action).setOnClickListener(new UserInfoActionClickListener(this));
        findViewById(R.id.ui_options).setOnClickListener(new UserInfoOptionClickListener(this));
        activity.resultCallback = new UserInfoResultListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The float is cast to int before halving, and the result is never negative. For
            // example, a 101.6 px drag gives 50, and an upward drag gives 0.
            int distance = Math.max(0, (int) (event.getY() - startY) / 2);
            // Moves only by the change since the last event, so the margin matches the total pull.
            // For example, pulled 30 and a new distance of 50 move the header 20 px.
            moveBy(this, distance - pulled);
            pulled = distance;
        } else if (pulled > 0) {
            new UserInfoCollapseTask(this).execute(pulled, -10);
            pulled = 0;
        }
        // Claims ACTION_DOWN even when no child consumed it, because a parent that does not take
        // DOWN gets none of the MOVE and UP events of that gesture.
        return super.dispatchTouchEvent(event) || event.getAction() == MotionEvent.ACTION_DOWN;
    }

    /**
     * The distance may be negative and is added to the header's current top margin;
     * setLayoutParams then triggers a relayout.
     */
    public static void moveBy(WeShopUserInfoView v, int distance) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.header.getLayoutParams();
        params.topMargin += distance;
        v.header.setLayoutParams(params);
    }

    public static BaseActivity getActivity(WeShopUserInfoView v) {
        return v.activity;
    }

    public static void setActionType(WeShopUserInfoView v, int type) {
        v.actionType = type;
    }

    public static String getHideAccount(WeShopUserInfoView v) {
        return v.hideAccount;
    }
}
