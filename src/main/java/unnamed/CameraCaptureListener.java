/*
 * Runs when the album's camera control is tapped. It checks the list size and storage state,
 * prepares the capture file and records its path on WeShopAlbumView, then launches the capture for
 * a result; a full album plays the limit animation instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3313167.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

/**
 * Starts the system camera for the album and writes the photo to one fixed file in the app's
 * cache folder, handed to the camera as a content Uri.
 */
final class CameraCaptureListener implements View.OnClickListener {
	private AlbumOwner owner;

	CameraCaptureListener(AlbumOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Entries are capped below ten; because the adapter shows size minus one, a list of 10
		// means 9 rows and triggers the limit animation.
		if (WeShopAlbumView.getImageList(this.owner.albumView).size() < 10) {
			String sdCardStatus = Environment.getExternalStorageState();
			// The string equals Environment.MEDIA_MOUNTED; any other state shows an alert with the
			// raw state name appended.
			if (sdCardStatus.equals("mounted")) {
				String pathStr = WeShopAlbumView.getActivity(this.owner.albumView).getCacheDir()
						.getAbsolutePath()
						+ File.separatorChar
						+ "camera.jpg";
				// Stored on the view before the file is made, and every capture reuses this one
				// path.
				WeShopAlbumView.setCameraPath(this.owner.albumView, pathStr);
				File imageFile = new File(
						WeShopAlbumView.getCameraPath(this.owner.albumView));
				try {
					if (!imageFile.exists()) {
						// Parent folders come first because createNewFile fails when the folder is
						// missing; an IOException is only logged, and the capture still launches.
						imageFile.getParentFile().mkdirs();
						imageFile.createNewFile();
					}
				} catch (IOException e) {
					AppUtils.logError("ZhuiDebug", "Could not create file.", e);
				}

				AppUtils.log("ZhuiDebug",WeShopAlbumView.getCameraPath(this.owner.albumView));

				Uri imgUri = FileProvider.getUriForFile(WeShopAlbumView.getActivity(this.owner.albumView), imageFile);

				Intent takePictureIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
				// Lets the camera app write through a Uri it did not create.
				takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

				// The activity's onActivityResult receives the outcome under request code 50001.
				WeShopAlbumView.getActivity(this.owner.albumView)
						.startActivityForResult(takePictureIntent, 50001);
			} else {
				AlertDialog sdCardAlert = new AlertDialog.Builder(
						WeShopAlbumView.getActivity(this.owner.albumView))
						.setMessage(
								WeShopAlbumView.getActivity(this.owner.albumView)
										.getString(2131165372)
										+ sdCardStatus).setCancelable(true)
						.create();
				sdCardAlert.show();
			}

		} else {
			WeShopAlbumView.getLimitView(this.owner.albumView).startAnimation(
					WeShopAlbumView.getLimitAnimation(this.owner.albumView));
		}

	}
}
