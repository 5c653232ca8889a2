/*
 * Handles taps in the file picker. It maps the tapped row to its path and opens a folder by
 * reloading the list through FileListActivity.loadDirectory. A chosen file is returned as a file
 * Uri with RESULT_OK before the activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import cn.ralrotra.client3313167.FileListActivity;

/**
 * A folder opens, row 0 opens the parent folder, and a file is returned as the result's data.
 */
public final class FileItemClickListener implements AdapterView.OnItemClickListener {
    private FileListActivity activity;

    public FileItemClickListener(FileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        File file = new File((String) FileListActivity.getPathList(activity).get(position));
        // Row 0 holds the path of the folder shown, so its parent is taken in order to go up.
        if (position == 0) {
            file = file.getParentFile();
        }
        // At the file system root getParentFile is null, so a tap on row 0 does nothing.
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            FileListActivity.loadDirectory(activity, file.getPath(), file.listFiles());
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            activity.finish();
        }
    }
}
