/*
 * Resolves paths against a storage directory that is chosen once and cached in a static field,
 * then answers existence and size queries on the resolved path through utilcode's FileUtils.
 * getStorageDir starts from external storage and switches to a decoded directory if that directory
 * exists. resolvePath prefixes any path that is not already under that directory. The instance
 * helpers only return the class name doubled or count through empty loops.
 */
package selveren.zye.vasv;

import android.os.Environment;

import java.io.File;

import outside.trigger.core.StringDecoder;

import com.blankj.utilcode.util.FileUtils;

public class FileHelper {

    public static File storageDir;

    // Defaults to external storage; a fixed directory is preferred when it exists.
    public static File getStorageDir() {
        // The directory is chosen on the first call only, so a directory that appears later is not
        // picked up.
        if (storageDir == null) {
            storageDir = Environment.getExternalStorageDirectory();
            File dir = new File(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            if (dir.exists()) storageDir = dir;
        }
        return storageDir;
    }

    // Prefixes relative paths with the storage directory.
    public static String resolvePath(String path) {
        String base = getStorageDir().getAbsolutePath();
        // A path that already starts with the base is returned unchanged. Otherwise the base is
        // joined directly or through a decoded separator, depending on the decoded prefix test. A
        // null path throws NullPointerException.
        if (!path.startsWith(base)) {
            if (path.startsWith(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                path = base + path;
            } else {
                path = base + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + path;
            }
        }
        return path;
    }

    private String fileLabel() {
        fileClassName();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String fileClassName() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    private String chainedFileName() {
        simpleFileName();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    private String simpleFileName() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    private void spinFiles() {
        for (int k = 0; k < 58; k++) {}
    }

    public void idleFiles() {
        for (int k = 0; k < 43; k++) {}
    }

    public static boolean exists(String path) {
        return FileUtils.isFileExists(resolvePath(path));
    }

    public static long fileSize(String path) {
        return FileUtils.getLength(resolvePath(path));
    }
}
