package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3313167.FileListActivity;
import cn.ralrotra.client3313167.R;

/**
 * Row 0 is the folder shown, a tap on it goes up; then its files, folders ending in "/".
 */
public final class FileListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList paths;

    public FileListAdapter(FileListActivity activity, Context context, ArrayList paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public final int getCount() {
        return paths.size();
    }

    @Override
    public final Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        File file = new File((String) paths.get(position));
        ((TextView) convertView).setText(position == 0 ? context.getString(R.string.file_up, file.getPath())
                : file.getName() + (file.isDirectory() ? "/" : ""));
        return convertView;
    }
}
