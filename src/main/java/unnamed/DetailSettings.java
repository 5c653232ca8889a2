/*
 * One public flag, set by the constructor and open to later change.
 */
package unnamed;

/**
 * What an item page loads: the detail only when the item is named.
 */
public class DetailSettings {
    public boolean loadDetail;

    public DetailSettings(boolean loadDetail) {
        this.loadDetail = loadDetail;
    }
}
