/*
 * Starts the camera to take a photo for the ActionView when external storage reports mounted, and
 * otherwise shows a cancelable dialog with the storage state. The target file sits in the
 * activity's cache directory and is created if missing. It is exposed through FileProvider with
 * write permission granted. The camera is started for result with request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.ActionView;

import java.io.File;
import java.io.IOException;

/**
 * 点击上传照片按钮后的监听器
 * 
 */
public final class ActionCameraClickListener implements OnClickListener {
	private ActionView view;

	public ActionCameraClickListener(ActionView aview) {
		super();
		view = aview;
	}

	public final void onClick(View view1) {
		String state = Environment.getExternalStorageState();
		// "mounted" is the string value of Environment.MEDIA_MOUNTED; any other state, such as
		// removed or shared, goes to the dialog.
		if (state.equals("mounted")) {
			String storageDirectory = ActionView.getActivity(view).getCacheDir()
					.getAbsolutePath();
			// Every shot goes to the same camera.jpg in the app's cache folder, which FileProvider
			// hands to the camera, replacing the previous one.
			String filepath1 = storageDirectory + File.separatorChar + "camera.jpg";
			File file1 = new File(filepath1);
			// 创建新文件夹
			if (!file1.exists()) {
				try {
					file1.getParentFile().mkdirs();
					file1.createNewFile();
				} catch (IOException ioe) {
					// A failed create is only logged, and the camera intent is still sent for the
					// same path.
					AppUtils.logError("ZhuiDebug", "Could not create file.", ioe);
				}
			}
			AppUtils.log("ZhuiDebug", filepath1);
			Uri uri = FileProvider.getUriForFile(ActionView.getActivity(view), file1);
			Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
			intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			intent1.putExtra("output", uri);// 告诉程序用uri中所对应的目录，保存相机拍的生成的照片，并得到回调。
			// Request code 1 is how the activity's result handling recognizes this photo.
			ActionView.getActivity(view).startActivityForResult(intent1, 1);
		} else {
			new AlertDialog.Builder(ActionView.getActivity(view))
					.setMessage(ActionView.getActivity(view).getString(R.string.storage_not_mounted) + state)
					.setCancelable(true).create().show();
		}
	}

}
