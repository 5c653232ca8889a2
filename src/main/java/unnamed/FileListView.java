/*
 * Creates the ListView, stores it in the activity's listView field, attaches the tap handler and
 * fills the frame with it. The external storage root is loaded straight from the constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.io.File;

import cn.ralrotra.client3313167.FileListActivity;

/**
 * The file picker's list, starting at the storage root.
 */
public final class FileListView extends FrameLayout {
    public FileListView(FileListActivity activity, Context context) {
        super(context);
        activity.listView = new ListView(context);
        activity.listView.setOnItemClickListener(new FileItemClickListener(activity));
        // -1 is MATCH_PARENT in both directions, so the list fills the frame.
        addView(activity.listView, new LayoutParams(-1, -1));
        File root = Environment.getExternalStorageDirectory();
        FileListActivity.loadDirectory(activity, root.getPath(), root.listFiles());
    }
}
