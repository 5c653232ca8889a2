// Stand-in for the Baidu map SDK (not served by any registry): something the map draws over it.
package com.baidu.mapapi.map;

public class Overlay {
}
