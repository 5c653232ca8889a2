/*
 * Holds the numeric ID of one stored picture; it is 0 when the reply gave none.
 */
package unnamed;

public class PictureInfo {
    public int id;
}
