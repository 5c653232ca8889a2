/*
 * A mutable holder whose fields are assigned after construction, as LogisticResponse does for time
 * and content.
 */
package unnamed;

/**
 * One step of a parcel: its time "yyyy-MM-dd HH:mm:ss", what happened, and the date label shown
 * above it ("" for none).
 */
public class LogisticEntry {
    public String time;
    public String content;
    public String dateLabel = "";
}
