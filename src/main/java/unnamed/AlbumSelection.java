/*
 * Two parallel lists read by the same index: a picture path and whether that picture is chosen.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The device's pictures that the album picker offers, and which of them are chosen.
 */
public class AlbumSelection {
    public ArrayList paths = new ArrayList();
    public ArrayList checked = new ArrayList();
}
