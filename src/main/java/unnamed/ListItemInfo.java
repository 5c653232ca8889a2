/*
 * Wraps the fixed text of a list row's info line.
 */
package unnamed;

public final class ListItemInfo {
    private final String text;

    public ListItemInfo(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
