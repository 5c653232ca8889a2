/*
 * Application-wide state for every screen. onCreate publishes the instance, registers itself for
 * activity lifecycle callbacks, and starts the map manager with the map_key string. Activities add
 * themselves through addActivity, and onActivityDestroyed takes them out, so exitApp can finish
 * every open screen at once. onActivityResumed keeps currentActivity pointing at the screen in
 * front. handleBackKey uses backPressed and a delayed task to ask for a second Back before
 * exiting.
 */
package cn.ralrotra.client3313167;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;

import java.util.ArrayList;

import unnamed.BackPressResetTask;
import unnamed.MapGeneralListener;

/**
 * Keeps the open activities, the foreground one, and the app-wide state the screens share.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate, before any activity runs, so screens can use it from their own onCreate.
     */
    public static MyApplication instance;
    /**
     * The last resumed activity, or null once it is destroyed.
     */
    public static Activity currentActivity;
    public static int templateId;
    public static int unreadCount;
    public static boolean loggedIn;
    public static String loginInfo = "";
    public static String firstLoginLink = "";
    public static String secondLoginLink = "";
    /** Set once the item pages have shown a recommendation in this run. */
    public static boolean e;
    /**
     * Starts true; nothing here changes it.
     */
    public boolean permissionGranted = true;
    private boolean backPressed;
    /**
     * Holds each open activity at most once.
     */
    private ArrayList activities = new ArrayList();
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler();
        registerActivityLifecycleCallbacks(this);
        new BMapManager(this).init(getString(R.string.map_key), new MapGeneralListener());
    }

    public void addActivity(Activity activity) {
        // A duplicate add is ignored.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void exitApp() {
        // Loops over a copy so removals made while the activities finish don't disturb the loop.
        for (Object activity : new ArrayList(activities)) {
            ((Activity) activity).finish();
        }
        // Cleared at once, without waiting for the destroy callbacks.
        activities.clear();
    }

    /**
     * A second Back within two seconds exits; the first only shows a hint.
     */
    public void handleBackKey() {
        if (backPressed) {
            exitApp();
        } else {
            backPressed = true;
            Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            // The task is given the application and is posted to run 2000 ms later.
            handler.postDelayed(new BackPressResetTask(this), 2000);
        }
    }

    /**
     * Static hook that lets code outside the class set backPressed, and with it open or close the
     * exit window.
     */
    public static void setFlag(MyApplication application, boolean value) {
        application.backPressed = value;
    }

    public void onActivityCreated(Activity activity, Bundle state) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        // Cleared only if the destroyed screen is still the current one, so a newer resumed screen
        // is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
