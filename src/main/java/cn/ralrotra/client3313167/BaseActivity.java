package cn.ralrotra.client3313167;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3313167.component.LayoutRelative;
import cn.ralrotra.client3313167.view.BaseMenuBar;
import cn.ralrotra.client3313167.view.CListFullView;
import cn.ralrotra.client3313167.view.CListGalleryView;
import cn.ralrotra.client3313167.view.CListGridImgTxtView;
import cn.ralrotra.client3313167.view.CListGridView;
import cn.ralrotra.client3313167.view.CListView;
import cn.ralrotra.client3313167.view.CommodityDetailPageView;
import unnamed.ActionCallback;
import unnamed.ActionInnerItem;
import unnamed.ActionItem;
import unnamed.ActionNavigator;
import unnamed.ActivityIndexClickListener;
import unnamed.ActivityResultCallback;
import unnamed.ActivityTouchListener;
import unnamed.BaseActivityLoadTask;
import unnamed.EmptyDialogClickListener;
import unnamed.ImageLoader;
import unnamed.ReloadCallback;
import unnamed.TitleLabelLayout;

/**
 * The host screen: a header, optional tabs for a group, the content in mainLayout, and the menu
 * bar. The content is the view that the extras describe.
 */
public class BaseActivity extends Activity {
    public LayoutRelative mainLayout;
    public TextView titleView;
    public ImageLoader imageLoader;
    public Bitmap defaultImage;
    public int screenWidth;
    public int screenHeight;
    public BaseMenuBar popup;
    public ActionCallback refreshCallback;
    public ReloadCallback reloadCallback;
    public ActivityResultCallback resultCallback;
    private ActionInnerItem innerItem;
    private ArrayList tabs = new ArrayList();
    private View tabIndicator;
    private boolean sliding;
    private float touchDownX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.addActivity(this);
        setContentView(R.layout.base);
        mainLayout = (LayoutRelative) findViewById(R.id.mainLayout);
        titleView = (TextView) findViewById(R.id.titleView);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        imageLoader = new ImageLoader(this);
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
        mainLayout.setOndispatchTouchEvent(new ActivityTouchListener(this));
        popup = new BaseMenuBar(this, main.getMenuItems(), "");
        ((LinearLayout) findViewById(R.id.baseRoot)).addView(popup);
        findViewById(R.id.menuButton).setOnClickListener(new unnamed.MenuBarClickListener(popup));
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        if (item != null) {
            setHeader(item.title, null);
        }
        View view = createView(getIntent());
        if (view != null) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            mainLayout.addView(view);
        }
        innerItem = (ActionInnerItem) getIntent().getSerializableExtra("InnerItem");
        if (innerItem != null && innerItem.group != null && innerItem.group.items.size() > 1) {
            buildTabs();
        }
    }

    /**
     * The extras→view table: a launch task's result, or the item of a view that loads itself.
     */
    public View createView(Intent intent) {
        ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
        View view = null;
        if (item != null) {
            switch (item.actionType) {
                case 340:
                    view = new CListView(this, item);
                    break;
                case 341:
                    view = new CListGridView(this, item);
                    break;
                case 342:
                    view = new CListGridImgTxtView(this, item);
                    break;
                case 343:
                    view = new CListFullView(this, item);
                    break;
                case 344:
                    view = new CListGalleryView(this, item);
                    break;
                case 345:
                    view = new CommodityDetailPageView(this, item);
                    break;
            }
        }
        return view;
    }

    private void buildTabs() {
        LinearLayout strip = (LinearLayout) findViewById(R.id.tabs);
        tabIndicator = findViewById(R.id.tabIndicator);
        findViewById(R.id.tabBar).setVisibility(View.VISIBLE);
        for (int i = 0; i < innerItem.group.items.size(); i++) {
            TitleLabelLayout tab = new TitleLabelLayout(this, this);
            tab.label.setText(((ActionItem) innerItem.group.items.get(i)).title);
            tab.setOnClickListener(new ActivityIndexClickListener(this, i));
            strip.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
            tabs.add(tab);
        }
        tabIndicator.getLayoutParams().width = screenWidth / tabs.size();
        markTab(0);
    }

    private void markTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            ((TitleLabelLayout) tabs.get(i)).label.setSelected(i == index);
        }
    }

    /**
     * Marks tab i, slides the indicator under it and puts its item into mainLayout.
     */
    public void selectItem(int index, boolean animate) {
        if (sliding || index >= tabs.size()) {
            return;
        }
        markTab(index);
        int distance = index * screenWidth / tabs.size() - (int) tabIndicator.getTranslationX();
        if (animate && distance != 0) {
            new BaseActivityLoadTask(this).execute(Math.abs(distance), distance < 0 ? -20 : 20);
        } else {
            tabIndicator.setTranslationX(index * screenWidth / tabs.size());
        }
        ActionItem item = (ActionItem) innerItem.group.items.get(index);
        setHeader(item.title, null);
        mainLayout.removeAllViews();
        refreshCallback = null;
        reloadCallback = null;
        resultCallback = null;
        ActionNavigator.open(this, item, "", -1, innerItem, mainLayout, new RelativeLayout.LayoutParams(-1, -1));
    }

    public static void setSliding(BaseActivity activity, boolean value) {
        activity.sliding = value;
    }

    public static void slideBy(BaseActivity activity, int delta) {
        activity.tabIndicator.setTranslationX(activity.tabIndicator.getTranslationX() + delta);
    }

    public void setHeader(String title, Object unused) {
        titleView.setText(title);
    }

    public void showMessage(String message) {
        new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.comm_msg_title).setMessage(message)
                .setPositiveButton(R.string.ok_btn_text, new EmptyDialogClickListener(this)).show();
    }

    public void hidePopups() {
        if (BaseMenuBar.isOpen(popup)) {
            popup.toggle();
        }
    }

    /**
     * A swipe to the right over a third of the screen opens the menu while it takes touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && BaseMenuBar.isTouchable(popup)
                && event.getX() - touchDownX > screenWidth / 3 && !BaseMenuBar.isOpen(popup)) {
            popup.toggle();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Request 60234: 1 closes, 2 reloads, 6 closes with result 2, 7 goes home, 8 goes home and
     * reloads. Then the view's own callback sees the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60234) {
            if (resultCode == 1) {
                finish();
            } else if (resultCode == 2 && reloadCallback != null) {
                reloadCallback.onReload();
            } else if (resultCode == 6) {
                setResult(2);
                finish();
            } else if (resultCode == 7 || resultCode == 8) {
                Intent intent = new Intent(this, main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("RELOAD", resultCode == 8);
                startActivity(intent);
            }
        }
        if (resultCallback != null) {
            resultCallback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
