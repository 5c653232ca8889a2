/*
 * An ArrayAdapter over path strings that uses the platform's one-line row; getView keeps the
 * TextView the superclass builds and only rewrites its text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3313167.FileListActivity;
import cn.ralrotra.client3313167.R;

/**
 * Row 0 is the folder shown, a tap on it goes up; then its files, folders ending in "/".
 */
public final class FileListAdapter extends ArrayAdapter {
    public FileListAdapter(FileListActivity activity, Context context, ArrayList paths) {
        super(context, android.R.layout.simple_list_item_1, paths);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        File file = new File((String) getItem(position));
        // Row 0 shows the full path through the file_up format string. Other rows show only the
        // name, with "/" added for folders, as in "Music/"; each bind asks the file system whether
        // the path is a folder.
        row.setText(position == 0 ? getContext().getString(R.string.file_up, file.getPath()) : file.getName() + (file.isDirectory() ? "/" : ""));
        return row;
    }
}
