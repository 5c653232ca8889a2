/*
 * Lists a directory. FileListView fills mainLayout, and loadDirectory shows a path in the title,
 * then binds a FileListAdapter over a list whose first entry is that path and whose remaining
 * entries are the given files' paths.
 */
package cn.ralrotra.client3313167;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity
{
	public ListView listView;
	private ArrayList pathList = null;

	public static ArrayList getPathList(FileListActivity activity)
	{
		return activity.pathList;
	}

	public static void loadDirectory(FileListActivity activity, String path,
			File[] files)
	{
		try
		{
			activity.titleView.setText(path);
			// A new list is built on each call, so getPathList returns the latest directory's
			// entries.
			activity.pathList = new ArrayList();
			activity.pathList.add(path);
			for (File f : files)
			{
				activity.pathList.add(f.getPath());
			}
			FileListAdapter adapter = new FileListAdapter(activity,
					activity, activity.pathList);
			activity.listView.setAdapter(adapter);
		}
		catch (Exception ex)
		{
			// Any exception, such as a null files array or an unset listView, is shown as a long
			// toast instead of propagating.
			Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainLayout.removeAllViews();
		mainLayout.addView(new FileListView(this, this));
	}
}
