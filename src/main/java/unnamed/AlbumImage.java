package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture chosen in the album picker: type 1 is a picture file at path; the picker's list ends
 * with one entry of another type, its "add" cell.
 */
public class AlbumImage implements Parcelable {
    public int type;
    public String path;

    public AlbumImage(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(path);
    }

    public static final Creator<AlbumImage> CREATOR = new AlbumImageCreator();
}
