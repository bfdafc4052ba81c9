/*
 * Looks up a version name for an Android API level in a fixed, read-only table built once when the
 * class loads. Levels 24 to 30 have names, and Android7 and Android8 each cover two levels.
 */
package com.huawei.location.vdr.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps Android API levels to version names
 */
public class AndroidVersionMap {
    public static final Map<Integer, String> apiLevelVersions;

    static {
        Map<Integer, String> map = new HashMap<>();
        map.put(29, "Android10");
        map.put(30, "Android11");
        map.put(28, "Android9");
        map.put(26, "Android8");
        map.put(27, "Android8");
        map.put(24, "Android7");
        map.put(25, "Android7");
        // Wrapping the map makes any later put through the public field throw
        // UnsupportedOperationException.
        apiLevelVersions = Collections.unmodifiableMap(map);
    }

    /**
     * get android version
     */

    public static String getAndroidVersion(int apiLevel) {
        // Returns null for any level outside 24 to 30, such as 23 or 31.
        return apiLevelVersions.get(apiLevel);

    }
}
