/*
 * A parcelable picture entry of the album picker. It is written as the int type followed by the
 * path, and AlbumImageCreator reads the two back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of the album picker: type 1 is a picture file at path; the list ends with one entry
 * of type 0 that stands for the "add" cell.
 */
public class AlbumImage implements Parcelable {
    public static final Parcelable.Creator<AlbumImage> CREATOR = new AlbumImageCreator();
    public int type;
    public String path;

    public AlbumImage(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order of these two writes must match createFromParcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(path);
    }
}
