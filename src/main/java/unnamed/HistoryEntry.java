/*
 * Plain mutable value holder: the constructor copies its three arguments into public fields that
 * callers may read or overwrite.
 */
package unnamed;

/**
 * A page in a view's own history: its address, whether it was loaded fresh, and whether it is an
 * original page rather than content.
 */
public final class HistoryEntry {
    public String url;
    public boolean refresh;
    public boolean orgUrl;

    public HistoryEntry(String url, boolean refresh, boolean orgUrl) {
        this.url = url;
        this.refresh = refresh;
        this.orgUrl = orgUrl;
    }
}
