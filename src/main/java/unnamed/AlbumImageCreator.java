/*
 * Rebuilds an AlbumImage from a parcel by reading the int type and then the path, the same order
 * that writeToParcel uses.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class AlbumImageCreator implements Parcelable.Creator<AlbumImage> {
    public AlbumImage createFromParcel(Parcel in) {
        return new AlbumImage(in.readInt(), in.readString());
    }

    public AlbumImage[] newArray(int size) {
        return new AlbumImage[size];
    }
}
