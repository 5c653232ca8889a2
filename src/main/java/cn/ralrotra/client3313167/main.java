/*
 * Builds the launcher screen in two steps over a Handler. A background thread loads the home
 * configuration and calls onConfigLoaded. That sends message 1 to fill the grids or count down,
 * then waits up to thirty seconds on a shared latch and sends message 2 to load the page or open
 * the web-mode screen. The latch counts the splash step plus, when no login string is saved, a
 * first registration. onCreate either requests network location updates or starts the load at
 * once, and static accessors that take the activity expose its private fields.
 */
package cn.ralrotra.client3313167;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ConfigLoadRunnable;
import unnamed.DownloadStartListener;
import unnamed.FocusTouchListener;
import unnamed.HideOnTouchListener;
import unnamed.HideSplashRunnable;
import unnamed.HomeConfig;
import unnamed.SplashImageLoadTask;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.MainJsBridge;
import unnamed.MainLocationListener;
import unnamed.MainWebViewClient;
import unnamed.PrefsHelper;
import unnamed.RegisterTask;
import unnamed.UpdateDialogRunnable;

/**
 * The launcher: a splash, then the home page, the action icon grid and the group grid, built from
 * the configuration the server sends once the location is known.
 */
public class main extends Activity implements Handler.Callback {
    public static boolean registered;
    /**
     * Replaced by each onCreate with that instance's handler, so posts through it reach the newest
     * activity.
     */
    private static Handler handler;
    /**
     * Recreated by each onCreate with a count of 1 or 2; message 2 is sent only when it reaches
     * zero or its wait times out.
     */
    private static CountDownLatch latch;
    /**
     * Static and replaced on every config load, so all instances share the last configuration's
     * menu and actions.
     */
    private static ArrayList menu = new ArrayList();
    private static ArrayList actions = new ArrayList();
    private static boolean pageLoaded;
    public ImageLoader imageLoader;
    private Handler messages;
    private RegisterTask registerTask;
    private HomeConfig config;
    private View splashView;
    private ImageView splashImage;
    private WebView webView;
    private GridView menuGrid;
    private GridView groupGrid;
    private LocationManager locationManager;
    private Location location;
    private boolean loading;
    private boolean splashShown;
    private Runnable hideSplashRunnable;
    private Runnable loadContentRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.addActivity(this);
        CookieSyncManager.createInstance(this);
        setContentView(R.layout.main);
        // Messages 1 and 2 from the loading thread arrive in handleMessage on the UI thread,
        // because this Handler binds to the looper of onCreate's thread.
        messages = new Handler(this);
        handler = messages;
        imageLoader = new ImageLoader(this);
        splashView = findViewById(R.id.splash);
        splashImage = (ImageView) findViewById(R.id.splashImage);
        webView = (WebView) findViewById(R.id.webView);
        menuGrid = (GridView) findViewById(R.id.menuGrid);
        groupGrid = (GridView) findViewById(R.id.groupGrid);
        hideSplashRunnable = new HideSplashRunnable(this);
        loadContentRunnable = new ConfigLoadRunnable(this);
        splashView.setOnTouchListener(new HideOnTouchListener(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new MainWebViewClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));
        webView.setOnTouchListener(new FocusTouchListener(this));
        // Page scripts can call MainJsBridge's exposed methods through the global object
        // zhuievent.
        webView.addJavascriptInterface(new MainJsBridge(this), "zhuievent");
        groupGrid.setOnItemClickListener(new ItemClickListener(this));
        String loginString = getSharedPreferences("login", 0).getString("loginstr", "");
        // No saved login string means a first registration runs, so the latch waits for one more
        // count: 2 instead of 1.
        latch = new CountDownLatch(loginString.equals("") ? 2 : 1);
        if (loginString.equals("")) {
            registerTask = new RegisterTask(this);
            registerTask.execute();
        } else {
            AppConfig.loginString = loginString;
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Location updates are requested at every change, with minimum time and distance 0.
        // Without the permission or an enabled network provider, the configuration loads at once,
        // without a location.
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, new MainLocationListener(this));
        } else {
            loadContent();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reload request reloads only after a finished page load; clearing the flag first makes
        // further RELOAD intents do nothing until it is set again.
        if (intent.getBooleanExtra("RELOAD", false) && pageLoaded) {
            pageLoaded = false;
            loadContent();
        }
    }

    private void loadContent() {
        // Sets loading before the thread starts, and every call starts a new thread running the
        // same ConfigLoadRunnable.
        loading = true;
        new Thread(loadContentRunnable).start();
    }

    /**
     * Runs on the loading thread: the screen is built, and the page loads once the splash image
     * and the first registration are done.
     */
    public static void onConfigLoaded(main owner, HomeConfig loaded) throws InterruptedException {
        owner.config = loaded;
        menu = loaded.menu;
        actions = loaded.actions;
        MyApplication.templateId = loaded.templateId;
        MyApplication.unreadCount = loaded.unreadCount;
        MyApplication.firstLoginLink = loaded.firstLoginLink;
        MyApplication.secondLoginLink = loaded.secondLoginLink;
        owner.messages.sendEmptyMessage(1);
        // Blocks only the loading thread; the boolean result is ignored, so after thirty seconds
        // message 2 is sent even if counts are missing.
        latch.await(30, TimeUnit.SECONDS);
        owner.messages.sendEmptyMessage(2);
    }

    public boolean handleMessage(Message message) {
        // Message 2 can come up to thirty seconds after message 1, so a destroyed activity drops
        // it here.
        if (isDestroyed()) {
            return true;
        }
        // registerTask stays null when a login string was saved; a finished registration that left
        // the login string empty is started again on message 1.
        if (message.what == 1 && registerTask != null && registerTask.getStatus() == AsyncTask.Status.FINISHED
                && AppConfig.loginString.equals("")) {
            registerTask = new RegisterTask(this);
            registerTask.execute();
        }
        // In web mode no grids are built: message 1 only counts the latch down, and message 2
        // rewrites the web mode url with buildImageUrl and opens HtmlModeActivity with it and the
        // splash data.
        if (config.webMode != null) {
            if (message.what == 1) {
                latch.countDown();
            } else {
                config.webMode.url = AppUtils.buildImageUrl(this, config.webMode.url, 0, 0);
                startActivity(new Intent(this, HtmlModeActivity.class).putExtra("WebModeInfo", config.webMode).putExtra("advInfo", config.splash));
            }
        } else if (message.what == 1) {
            // A copy, so the extra empty ActionItem added for every template except 0x1A never
            // enters config.actions.
            ArrayList cells = new ArrayList(config.actions);
            if (MyApplication.templateId != 0x1A) {
                cells.add(new ActionItem());
            }
            menuGrid.setAdapter(new ItemAdapter(this, this, cells));
            ArrayList titles = new ArrayList();
            for (Object group : config.groups) {
                titles.add(((ActionGroup) group).title);
            }
            groupGrid.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, titles));
            // The splash image loads only while the splash view is still visible, and
            // hideSplashRunnable runs after the splash duration in milliseconds. Otherwise this
            // step's latch count is taken here.
            if (config.splash != null && splashView.getVisibility() == View.VISIBLE) {
                new SplashImageLoadTask(this, this, splashImage, config.splash.items).execute(new String[]{AppUtils.buildImageUrl(this, config.splash.imageUrl, 0, 0)});
                handler.postDelayed(hideSplashRunnable, config.splash.duration);
            } else {
                latch.countDown();
            }
        } else {
            // The splash is hidden as the page loads unless splashShown is set.
            if (!splashShown) {
                splashView.setVisibility(View.GONE);
            }
            webView.loadUrl(AppUtils.buildImageUrl(this, config.pageUrl, 0, 0));
            // The update dialog is posted once per notifyId: only when it differs from the
            // NotifyLastID saved in the default preferences.
            String lastId = PreferenceManager.getDefaultSharedPreferences(this).getString("NotifyLastID", "");
            if (config.notifyId != null && !config.notifyId.equals(lastId)) {
                handler.post(new UpdateDialogRunnable(this, config.updateUrl, config.message, config.notifyId, config.notifyDate));
            }
        }
        return true;
    }

    /**
     * Back walks the page history first; then a second Back within two seconds exits.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            MyApplication.instance.handleBackKey();
        }
        return true;
    }

    /**
     * A first account now exists, so the background checker can start as at boot.
     */
    public static void onRegistered(Context context) {
        // The bgnotification preference defaults to whether the AutoCheckNew string is "1", and
        // the service also needs the notification type "http".
        if (context.getSharedPreferences("cn.ralrotra.client3313167_preferences", 0).getBoolean("bgnotification",
                context.getString(R.string.AutoCheckNew).equals("1")) && context.getString(R.string.const_notification_type).equals("http")) {
            context.startService(new Intent(context, CheckNewService.class));
        }
    }

    public static ArrayList getMenuItems() {
        // Builds a fresh list on each call: a home item with actionType 100 first, then the shared
        // menu items.
        ArrayList items = new ArrayList();
        ActionItem home = new ActionItem();
        home.actionType = 100;
        items.add(home);
        items.addAll(menu);
        return items;
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(100)) {
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The configured actions, for screens that have no home screen at hand.
     */
    public static ArrayList getActions() {
        // Returns the shared list itself, so a caller's changes stay until the next config load
        // replaces it.
        return actions;
    }

    public static HomeConfig getConfig(main owner) {
        return owner.config;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static PrefsHelper getPreferences(main owner) {
        return new PrefsHelper(PreferenceManager.getDefaultSharedPreferences(owner));
    }

    public static Runnable getHideSplashRunnable(main owner) {
        return owner.hideSplashRunnable;
    }

    public static Runnable getLoadContentRunnable(main owner) {
        return owner.loadContentRunnable;
    }

    public static Location getLocation(main owner) {
        return owner.location;
    }

    public static void setLocation(main owner, Location location) {
        owner.location = location;
    }

    public static LocationManager getLocationManager(main owner) {
        return owner.locationManager;
    }

    public static GridView getMenuGrid(main owner) {
        return owner.menuGrid;
    }

    public static View getSplashView(main owner) {
        return owner.splashView;
    }

    public static boolean isCountVisible(main owner) {
        return owner.config.countVisible;
    }

    public static boolean isLoading(main owner) {
        return owner.loading;
    }

    public static void setLoading(main owner, boolean loading) {
        owner.loading = loading;
    }

    public static void setPageLoaded(boolean loaded) {
        pageLoaded = loaded;
    }

    public static void setSplashShown(main owner, boolean shown) {
        owner.splashShown = shown;
    }
}
