/*
 * Hosts one content screen inside a shared frame of header, optional tab strip and menu bar.
 * onCreate registers the activity with MyApplication, builds the frame, picks the content view
 * from the launch extras through createView, and adds tabs only when the InnerItem group has two
 * or more items. Content views plug into the activity by setting its public callback fields, and
 * the activity forwards keys, touches, results, menu preparation, state saving and restoring, and
 * the resume, pause and destroy events to whichever are set. selectItem clears every one of those
 * fields before loading a tab's item, so the view being replaced gets no later events.
 */
package cn.ralrotra.client3313167;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3313167.component.LayoutRelative;
import cn.ralrotra.client3313167.view.ActionView;
import cn.ralrotra.client3313167.view.BaseMenuBar;
import cn.ralrotra.client3313167.view.WeShopCommentListView;
import cn.ralrotra.client3313167.view.WeShopDetailPageView;
import cn.ralrotra.client3313167.view.WeShopFriendDynamicView;
import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3313167.view.WeShopMessageLastListView;
import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;
import cn.ralrotra.client3313167.view.WeShopUserInfoView;
import cn.ralrotra.client3313167.view.ContentShowView;
import cn.ralrotra.client3313167.view.InnerWebView;
import cn.ralrotra.client3313167.view.ModulePageView;
import cn.ralrotra.client3313167.view.CListMapView;
import cn.ralrotra.client3313167.view.CShakeView;
import cn.ralrotra.client3313167.view.WeShopAlbumView;
import cn.ralrotra.client3313167.view.WeShopAroundDetailView;
import cn.ralrotra.client3313167.view.WeShopAroundView;
import cn.ralrotra.client3313167.view.WeShopShopHomeView;
import cn.ralrotra.client3313167.view.MListView;
import cn.ralrotra.client3313167.view.PersonDetailPageView;
import cn.ralrotra.client3313167.view.WeShopLoginView;
import cn.ralrotra.client3313167.view.WeiboDetailPageView;
import cn.ralrotra.client3313167.view.WeShopCartView;
import cn.ralrotra.client3313167.view.WeShopEvaluationView;
import cn.ralrotra.client3313167.view.WeShopFinishView;
import cn.ralrotra.client3313167.view.WeShopLogisticView;
import cn.ralrotra.client3313167.view.WeShopMyOrderView;
import cn.ralrotra.client3313167.view.WeShopOrderCartView;
import cn.ralrotra.client3313167.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client3313167.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client3313167.view.CListFullView;
import cn.ralrotra.client3313167.view.CListGalleryView;
import cn.ralrotra.client3313167.view.CListGridImgTxtView;
import cn.ralrotra.client3313167.view.CListGridView;
import cn.ralrotra.client3313167.view.CListView;
import cn.ralrotra.client3313167.view.CommodityDetailPageView;
import unnamed.ActionCallback;
import unnamed.ActionInnerItem;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.ActionNavigator;
import unnamed.ActionStateSaver;
import unnamed.ActivityIndexClickListener;
import unnamed.ActivityResultCallback;
import unnamed.ActivityTouchListener;
import unnamed.TabIndicatorSlideTask;
import unnamed.DoneListener;
import unnamed.ContentShowMenuHelper;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.DetailInfo;
import unnamed.EmptyDialogClickListener;
import unnamed.FeedPage;
import unnamed.HomeData;
import unnamed.ImageLoader;
import unnamed.ModulePage;
import unnamed.PageData;
import unnamed.ReloadCallback;
import unnamed.ResultListener;
import unnamed.ShareInfo;
import unnamed.LifecycleCallback;
import unnamed.ShopList;
import unnamed.TitleLabelLayout;
import unnamed.TouchListener;
import unnamed.UserInfoResult;

/**
 * The host screen: a header, optional tabs for a group, the content in mainLayout, and the menu
 * bar. The content is the view that the extras describe.
 */
public class BaseActivity extends Activity {
    /**
     * Container for the content view; createView's result and every tab's content are placed here,
     * filling it.
     */
    public LayoutRelative mainLayout;
    public TextView titleView;
    public ImageLoader imageLoader;
    public Bitmap defaultImage;
    public int screenWidth;
    public int screenHeight;
    /**
     * The slide-out menu bar, added to baseRoot once and opened by the menu button or a long right
     * swipe.
     */
    public BaseMenuBar popup;
    /**
     * Hooks set by the current content view; each stays null until a view sets it, and every
     * forwarding method below skips a null one.
     */
    public ActionCallback refreshCallback;
    public ReloadCallback reloadCallback;
    public ActivityResultCallback resultCallback;
    public TouchListener touchListener;
    public ResultListener keyListener;
    public DoneListener doneListener;
    public ActionStateSaver stateSaver;
    public ContentShowMenuHelper menuHelper;
    public ActionCallback resumeCallback;
    public LifecycleCallback destroyCallback;
    public CListMapPauseHelper mapPauseHelper;
    public CListMapRestoreHelper mapRestoreHelper;
    private ActionInnerItem innerItem;
    /**
     * TitleLabelLayout entries in the same order as innerItem.group.items, so a tab's list index
     * is also its item's index.
     */
    private ArrayList tabs = new ArrayList();
    private View tabIndicator;
    /**
     * True while the indicator is animating; selectItem ignores taps until setSliding clears it.
     */
    private boolean sliding;
    /**
     * X of the last ACTION_DOWN, compared with the ACTION_UP x to measure a swipe.
     */
    private float touchDownX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets MyApplication.exitApp finish this screen along with the others.
        MyApplication.instance.addActivity(this);
        setContentView(R.layout.base);
        mainLayout = (LayoutRelative) findViewById(R.id.mainLayout);
        titleView = (TextView) findViewById(R.id.titleView);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        imageLoader = new ImageLoader(this);
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
        // mainLayout hands its touch dispatch to ActivityTouchListener, separate from the
        // touchListener hook in dispatchTouchEvent.
        mainLayout.setOndispatchTouchEvent(new ActivityTouchListener(this));
        popup = new BaseMenuBar(this, main.getMenuItems(), "");
        ((LinearLayout) findViewById(R.id.baseRoot)).addView(popup);
        findViewById(R.id.menuButton).setOnClickListener(new unnamed.MenuBarClickListener(popup));
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        if (item != null) {
            // Uses the item title as the first header; setHeader, showContentInfo, applyPageData
            // or a tab switch can replace it later.
            setHeader(item.title, null);
        }
        // createView may return null, and then the content area stays empty.
        View view = createView(getIntent());
        if (view != null) {
            // -1 is MATCH_PARENT, so the view fills mainLayout in both directions.
            view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            mainLayout.addView(view);
        }
        innerItem = (ActionInnerItem) getIntent().getSerializableExtra("InnerItem");
        // A group of one item gets no tab bar, and a missing group or InnerItem extra leaves the
        // screen without tabs.
        if (innerItem != null && innerItem.group != null && innerItem.group.items.size() > 1) {
            buildTabs();
        }
    }

    /**
     * The extras→view table: a launch task's result, or the item of a view that loads itself.
     */
    public View createView(Intent intent) {
        // Four chains run one after another, and a match in a later chain replaces the view an
        // earlier one made, so the last match wins. For example, an item of type 300 plus a
        // "ModulePage" extra ends as a ModulePageView. With no match in any chain the method
        // returns null.
        ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
        View view = null;
        if (item != null && item.actionType == 300) {
            view = new WeShopDetailPageView(this, item);
        } else if (item != null && (item.actionType == 301 || item.actionType == 222)) {
            view = new WeShopCommentListView(this, item);
        } else if (item != null && item.actionType == 200002) {
            // Type 200002 builds the detail page from the "Pictures" list instead of from the
            // item.
            view = new WeShopDetailPageView(this, (ArrayList) intent.getSerializableExtra("Pictures"));
        } else if (intent.hasExtra("HomePage")) {
            // Extra-keyed branches run even when item is null, so views such as this one receive a
            // null item in that case.
            WeShopPersonalCenterView personalCenter = new WeShopPersonalCenterView(this);
            personalCenter.initView(this, item, (HomeData) intent.getSerializableExtra("HomePage"));
            view = personalCenter;
        } else if (intent.hasExtra("UserInfo")) {
            WeShopUserInfoView userInfo = new WeShopUserInfoView(this);
            userInfo.bind(this, (UserInfoResult) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
            view = userInfo;
        } else if (intent.hasExtra("FriendDynamicList")) {
            WeShopFriendDynamicView dynamics = new WeShopFriendDynamicView(this);
            dynamics.setData(this, (FeedPage) intent.getSerializableExtra("FriendDynamicList"));
            view = dynamics;
        } else if (item != null && item.actionType == 250) {
            WeShopMessageLastListView contacts = new WeShopMessageLastListView(this);
            contacts.init(this);
            view = contacts;
        } else if (item != null && item.actionType == 332) {
            WeShopMessageHistroyListView chat = new WeShopMessageHistroyListView(this);
            chat.init(this, item);
            view = chat;
        }
        // The second chain starts over: a form, module page, content page or inner web page
        // replaces anything the first chain chose.
        if (intent.hasExtra("ApiFormShowList")) {
            ActionView form = new ActionView(this);
            // ShareType defaults to 0 when the extra is absent.
            form.bind(this, item, (ActionList) intent.getSerializableExtra("ApiFormShowList"), intent.getIntExtra("ShareType", 0));
            view = form;
        } else if (intent.hasExtra("ModulePage")) {
            ModulePageView module = new ModulePageView(this);
            module.bind(this, item, (ModulePage) intent.getSerializableExtra("ModulePage"));
            view = module;
        } else if (item != null && item.actionType == 3) {
            view = new ContentShowView(this, item);
        } else if (item != null && item.actionType == 10) {
            view = new InnerWebView(this, item);
        }
        // A "ShopList" extra is read together with "DistrictList"; either cast may yield null if
        // that extra is missing.
        if (intent.hasExtra("ShopList")) {
            WeShopAroundView around = new WeShopAroundView(this);
            around.setData(this, (ArrayList) intent.getSerializableExtra("DistrictList"), item, (ShopList) intent.getSerializableExtra("ShopList"));
            view = around;
        } else if (intent.hasExtra("ShopDetail")) {
            view = new WeShopAroundDetailView(this, (DetailInfo) intent.getSerializableExtra("ShopDetail"));
        } else if (item != null && item.actionType == 351) {
            view = new CListMapView(this, item);
        } else if (item != null && item.actionType == 353) {
            view = new CShakeView(this);
        } else if (item != null && item.actionType == 200007) {
            view = new WeShopAlbumView(this, intent);
        } else if (item != null && item.actionType == 200010) {
            view = new WeShopShopHomeView(this, item);
        }
        if (item != null) {
            switch (item.actionType) {
                case 260:
                    view = new WeShopLoginView(this);
                    break;
                case 360:
                    view = new WeiboDetailPageView(this, item);
                    break;
                case 361:
                    view = new PersonDetailPageView(this, item);
                    break;
                case 362:
                    view = new MListView(this, item);
                    break;
            }
        }
        // Without an item only the extra-keyed branches above can have matched, so the item-only
        // chains below are skipped.
        if (item == null) {
            return view;
        }
        // This test is on actionId, not actionType, and it comes first in its chain, so an
        // actionId of 200003 wins over every actionType test in that chain. The "buyok" flag
        // defaults to false.
        if (item.actionId == 200003) {
            view = new WeShopFinishView(this, intent.getBooleanExtra("buyok", false));
        } else if (item.actionType == 211) {
            view = new WeShopReceiverAddressDetailView(this, intent);
        } else if (item.actionType == 230) {
            view = new WeShopOrderCartView(this, item);
        } else if (item.actionType == 232 || item.actionType == 241) {
            view = new WeShopMyOrderView(this, item);
        } else if (item.actionType == 314) {
            view = new WeShopCartView(this);
        } else if (item.actionType == 315) {
            view = new WeShopReceiverAddressMgtView(this);
        } else if (item.actionType == 316) {
            view = new WeShopLogisticView(this, item);
        } else if (item.actionType == 318) {
            view = new WeShopEvaluationView(this, item);
        }
        // Last chain: the list, grid, gallery and commodity types override every earlier choice.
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

    /**
     * Shows the tab bar and adds one equal-width tab per group item. Each tab gets weight 1 and
     * width 0, so the strip splits its width evenly. The indicator is sized to match: with a 1080
     * px screen and 3 items it is 360 px wide. Only the first tab is marked; the content already
     * comes from createView, so no item is loaded here.
     */
    private void buildTabs() {
        LinearLayout strip = (LinearLayout) findViewById(R.id.tabs);
        tabIndicator = findViewById(R.id.tabIndicator);
        findViewById(R.id.tabBar).setVisibility(View.VISIBLE);
        for (int i = 0; i < innerItem.group.items.size(); i++) {
            TitleLabelLayout tab = new TitleLabelLayout(this, this);
            tab.label.setText(((ActionItem) innerItem.group.items.get(i)).title);
            // The listener carries the tab's index i, matching its position in tabs and in the
            // group.
            tab.setOnClickListener(new ActivityIndexClickListener(this, i));
            strip.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
            tabs.add(tab);
        }
        tabIndicator.getLayoutParams().width = screenWidth / tabs.size();
        markTab(0);
    }

    /**
     * Selects only the tab at index; an index outside the list leaves every tab unselected.
     */
    private void markTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            ((TitleLabelLayout) tabs.get(i)).label.setSelected(i == index);
        }
    }

    /**
     * Marks tab i, slides the indicator under it and puts its item into mainLayout.
     */
    public void selectItem(int index, boolean animate) {
        // Taps are dropped while the indicator slides, and an index at or past the tab count does
        // nothing.
        if (sliding || index >= tabs.size()) {
            return;
        }
        markTab(index);
        // The target offset minus the indicator's current offset. With 3 tabs on 1080 px, going
        // from tab 0 to tab 2 gives 2*1080/3 - 0 = 720, and the slide task gets 720 and a step of
        // +20; going back gives -720 and -20.
        int distance = index * screenWidth / tabs.size() - (int) tabIndicator.getTranslationX();
        if (animate && distance != 0) {
            new TabIndicatorSlideTask(this).execute(Math.abs(distance), distance < 0 ? -20 : 20);
        } else {
            // With no animation, or no distance to cover, the indicator jumps straight to the
            // tab's offset.
            tabIndicator.setTranslationX(index * screenWidth / tabs.size());
        }
        ActionItem item = (ActionItem) innerItem.group.items.get(index);
        setHeader(item.title, null);
        // Drops the old view and every hook it set, so no callback of the previous content fires
        // for the new one; the new content sets its own hooks again.
        mainLayout.removeAllViews();
        refreshCallback = null;
        reloadCallback = null;
        resultCallback = null;
        touchListener = null;
        stateSaver = null;
        menuHelper = null;
        resumeCallback = null;
        destroyCallback = null;
        mapPauseHelper = null;
        mapRestoreHelper = null;
        keyListener = null;
        doneListener = null;
        // The tab's item is opened with mainLayout as its container, filling it, with innerItem
        // passed along.
        ActionNavigator.open(this, item, "", -1, innerItem, mainLayout, new RelativeLayout.LayoutParams(-1, -1));
    }

    /**
     * Set from outside through this static hook, which is how the sliding guard in selectItem is
     * released.
     */
    public static void setSliding(BaseActivity activity, boolean value) {
        activity.sliding = value;
    }

    /**
     * Moves the indicator by delta pixels relative to where it is now; positive moves right.
     */
    public static void slideBy(BaseActivity activity, int delta) {
        activity.tabIndicator.setTranslationX(activity.tabIndicator.getTranslationX() + delta);
    }

    /**
     * Only the title is used; the second argument is ignored.
     */
    public void setHeader(String title, Object unused) {
        titleView.setText(title);
    }

    /**
     * A null info leaves the header unchanged.
     */
    public void showContentInfo(ShareInfo info) {
        if (info == null) {
            return;
        }
        setHeader(info.title, null);
    }

    /**
     * Puts the title of a page that a view holds into the header.
     */
    public void applyPageData(PageData data) {
        // A null page or an empty title keeps the current header.
        if (data != null && !data.title.equals("")) {
            setHeader(data.title, null);
        }
    }

    /**
     * An empty message shows nothing.
     */
    public void showMessage(String message) {
        if (message == null || message.length() == 0) {
            return;
        }
        // The dialog's only button is OK, with EmptyDialogClickListener attached.
        new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.comm_msg_title).setMessage(message)
                .setPositiveButton(R.string.ok_btn_text, new EmptyDialogClickListener(this)).show();
    }

    /**
     * toggle flips the bar, so the isOpen check keeps this from opening a closed menu.
     */
    public void hidePopups() {
        if (BaseMenuBar.isOpen(popup)) {
            popup.toggle();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The listener sees every key but cannot consume it; the default handling always runs
        // after it.
        if (keyListener != null) {
            keyListener.onEvent(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Runs on every finish call, including the ones from onActivityResult, before the activity
        // actually finishes.
        if (doneListener != null) {
            doneListener.onDone();
        }
        super.finish();
    }

    /**
     * The view's saver writes into the same bundle after the framework's own state.
     */
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (stateSaver != null) {
            stateSaver.onSaveInstanceState(outState);
        }
    }

    /**
     * The options menu is the content view's, built again each time it opens.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false when there is no helper keeps the options menu from showing at all.
        if (menuHelper != null) {
            menuHelper.updateMenu(menu);
        }
        return menuHelper != null;
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // Only the map helper gets the restored bundle; the other hooks are not told about
        // restoration.
        if (mapRestoreHelper != null) {
            mapRestoreHelper.restoreState(state);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeCallback != null) {
            resumeCallback.onAction();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called after super.onPause, so it runs on every pause while a map content view is
        // showing.
        if (mapPauseHelper != null) {
            mapPauseHelper.pauseMap();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (destroyCallback != null) {
            destroyCallback.onDestroy();
        }
    }

    /**
     * A swipe to the right over a third of the screen opens the menu while it takes touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The hook sees every event first but cannot consume it; dispatch to the views always
        // continues.
        if (touchListener != null) {
            touchListener.onTouchEvent(event);
        }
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
                // CLEAR_TOP with SINGLE_TOP brings the existing main screen back and closes the
                // screens above it; "RELOAD" is true only for result 8.
                Intent intent = new Intent(this, main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("RELOAD", resultCode == 8);
                startActivity(intent);
            }
        }
        // Runs for every request code, and also after finish has been called above.
        if (resultCallback != null) {
            resultCallback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
