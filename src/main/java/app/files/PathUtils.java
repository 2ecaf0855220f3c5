/*
 * Removes the first character of a path when it starts with a decoded marker, and the last
 * character when it ends with the same marker.
 */
package app.files;

import outside.trigger.core.StringDecoder;

public class PathUtils {

    public static String trimSlashes(String path) {
        if (path.startsWith(StringDecoder.decodeString(new byte[]{66}, new byte[]{0}))) path = path.substring(1);
        if (path.endsWith(StringDecoder.decodeString(new byte[]{66}, new byte[]{0}))) path = path.substring(0, path.length() - 1);
        return path;
    }

}
