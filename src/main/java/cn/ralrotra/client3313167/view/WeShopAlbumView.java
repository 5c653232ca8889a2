/*
 * Builds the picture picker from the caller's chosen list and the device's image store. The
 * constructor reads the chosen list and gives it a trailing placeholder when it is missing. It
 * then queries every image path, newest first, into the selection's parallel paths and checked
 * lists, marking a path checked when it is already chosen. Adapters and the gallery, camera and
 * done listeners are attached last, and the static accessors let those helpers read and change the
 * list, the counter and the camera path. The chosen list must exist before the query, because each
 * row is checked against it with indexOf.
 */
package cn.ralrotra.client3313167.view;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.AlbumAdapter;
import unnamed.AlbumDoneClickListener;
import unnamed.AlbumGalleryAdapter;
import unnamed.AlbumGalleryClickListener;
import unnamed.AlbumImage;
import unnamed.AlbumOwner;
import unnamed.AlbumSelection;

/**
 * Picks up to 9 pictures (extra "SelectedPics", a list that ends with the "add" entry) from the
 * device's pictures or the camera; a tap on a chosen one removes it, and done returns the list
 * with result 50000.
 */
public class WeShopAlbumView extends LinearLayout {
    private BaseActivity activity;
    private ArrayList imageList;
    private AlbumSelection selection = new AlbumSelection();
    private BaseAdapter galleryAdapter;
    private AlbumAdapter albumAdapter;
    private int imageCount;
    private TextView countView;
    private String cameraPath;
    /**
     * Moves the counter sideways from -8 to 8 pixels; with the 60 ms duration, three repeats and
     * reverse mode set below, it plays four times, about 240 ms, swinging back and forth.
     */
    private Animation limitAnimation = new TranslateAnimation(-8, 8, 0, 0);

    public WeShopAlbumView(BaseActivity activity, Intent intent) {
        super(activity);
        setOrientation(VERTICAL);
        inflate(activity, R.layout.weshop_album, this);
        this.activity = activity;
        imageList = intent.getParcelableArrayListExtra("SelectedPics");
        // A missing or empty extra becomes a list holding only the placeholder entry, so the code
        // below can always treat the last element as that placeholder.
        if (imageList == null || imageList.isEmpty()) {
            imageList = new ArrayList();
            imageList.add(new AlbumImage(0, ""));
        }
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor skips the loop and leaves the gallery with no paths; rows arrive newest
        // first from the DATE_ADDED DESC order.
        while (cursor != null && cursor.moveToNext()) {
            selection.paths.add(cursor.getString(0));
            // Index i in checked always matches index i in paths, because both lists are filled in
            // the same step.
            selection.checked.add(indexOf(this, cursor.getString(0)) >= 0);
        }
        if (cursor != null) {
            cursor.close();
        }
        galleryAdapter = new AlbumGalleryAdapter(this);
        GridView gallery = (GridView) findViewById(R.id.albumGallery);
        gallery.setAdapter(galleryAdapter);
        gallery.setOnItemClickListener(new AlbumGalleryClickListener(this));
        albumAdapter = new AlbumAdapter(this);
        ((GridView) findViewById(R.id.albumStrip)).setAdapter(albumAdapter);
        countView = (TextView) findViewById(R.id.albumCount);
        // The counter comes from the strip adapter's count, not from imageList directly, and is
        // shown as "count/9".
        imageCount = albumAdapter.getCount();
        countView.setText(imageCount + "/9");
        limitAnimation.setDuration(60);
        limitAnimation.setRepeatCount(3);
        limitAnimation.setRepeatMode(Animation.REVERSE);
        AlbumOwner owner = new AlbumOwner(this);
        findViewById(R.id.albumCamera).setOnClickListener(owner.cameraListener());
        // The activity's result callback is the same AlbumOwner object that supplies the camera
        // listener.
        activity.resultCallback = owner;
        findViewById(R.id.albumDone).setOnClickListener(new AlbumDoneClickListener(this));
    }

    /**
     * The chosen picture at this path, or -1.
     */
    public static int indexOf(WeShopAlbumView view, String path) {
        // Stops one short of the end, so the trailing placeholder, whose path is empty, is never
        // matched: with [a, b, placeholder], a search for b returns 1 and a search for c returns
        // -1.
        for (int i = 0; i < view.imageList.size() - 1; i++) {
            if (((AlbumImage) view.imageList.get(i)).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds a chosen picture before the "add" entry.
     */
    public static void addPicture(WeShopAlbumView view, String path) {
        // Inserting at size() - 1 keeps the placeholder last, so [a, placeholder] becomes [a, b,
        // placeholder]; the counter is then recounted from the adapter and the strip redrawn.
        view.imageList.add(view.imageList.size() - 1, new AlbumImage(1, path));
        view.imageCount = view.albumAdapter.getCount();
        view.countView.setText(view.imageCount + "/9");
        view.albumAdapter.notifyDataSetChanged();
    }

    public static BaseActivity getActivity(WeShopAlbumView view) {
        return view.activity;
    }

    public static ArrayList getImageList(WeShopAlbumView view) {
        return view.imageList;
    }

    public static AlbumSelection getSelection(WeShopAlbumView view) {
        return view.selection;
    }

    public static BaseAdapter getGalleryAdapter(WeShopAlbumView view) {
        return view.galleryAdapter;
    }

    public static AlbumAdapter getAlbumAdapter(WeShopAlbumView view) {
        return view.albumAdapter;
    }

    public static int setImageCount(WeShopAlbumView view, int count) {
        return view.imageCount = count;
    }

    public static TextView getCountView(WeShopAlbumView view) {
        return view.countView;
    }

    public static String getCameraPath(WeShopAlbumView view) {
        return view.cameraPath;
    }

    public static String setCameraPath(WeShopAlbumView view, String path) {
        return view.cameraPath = path;
    }

    /**
     * The counter is what shakes when no more pictures fit.
     */
    public static View getLimitView(WeShopAlbumView view) {
        return view.countView;
    }

    public static Animation getLimitAnimation(WeShopAlbumView view) {
        return view.limitAnimation;
    }
}
