/*
 * Finds the external cache, files and OBB directories of any package and measures sizes on disk.
 * It takes this app's own external directory paths and swaps its package name for the target one.
 * Each base path is looked up once and kept in a field, so the context must be set before the
 * first call. When a derived cache or OBB directory is missing or unavailable, the path is built
 * under a storage root instead, which is also resolved once.
 */
package app.files;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import com.blankj.utilcode.util.FileUtils;

import outside.trigger.core.StringDecoder;

public class AppPackageHelper {

    public static final String TAG = "AppPackageHelp";
    /**
     * Arrays.asList with no arguments gives a fixed-size empty list.
     */
    public static final List<String> EMPTY_NAMES = Arrays.asList();

    public Context context;
    public File storageRoot;
    public String obbDirPath;
    public String cacheDirPath;
    public String externalFilesDirPath;

    /**
     * Never returns null. If getCacheDir gives null or a path that does not exist, a path built
     * from packageName under the storage root is returned, and that path may not exist either.
     */
    public File getCachedFile(String packageName) {

        File cacheDir = getCacheDir(packageName);

        if (cacheDir == null || ! cacheDir.exists()) {

            File storageRoot = getStorageRoot();
            String cacheFileName = StringDecoder.decodeString(new byte[]{66,39,5,11,28,8,3,9,73,15,14,26,6,69}, new byte[]{0}) + packageName + StringDecoder.decodeString(new byte[]{66,5,10,12,6,2,69}, new byte[]{0});

            cacheDir = new File(storageRoot, cacheFileName);
        }

        return cacheDir;
    }

    public final File getCacheDir(String packageName) {
        if (cacheDirPath == null) {
            File cacheDir = null;
            try {
                cacheDir = context.getExternalCacheDir();
            } catch (ArrayIndexOutOfBoundsException bug) {
                Log.w(TAG, StringDecoder.decodeString(new byte[]{}, new byte[]{0}) + bug);
            }
            if (cacheDir == null) return null;
            cacheDirPath = cacheDir.getAbsolutePath();
        }
        // Swap this app's package name in the path for the requested one
        return new File(cacheDirPath.replace(context.getPackageName(), packageName));
    }

    public File getFilesDir(String packageName) {
        if (externalFilesDirPath == null) {
            File filesDir = context.getExternalFilesDir(null);
            if (filesDir == null) return null;
            externalFilesDirPath = filesDir.getAbsolutePath();
        }
        // String.replace swaps every occurrence of this app's package name, so
        // .../Android/data/com.a/files becomes .../Android/data/com.b/files. The method returns
        // null only when there is no external files directory.
        return new File(externalFilesDirPath.replace(context.getPackageName(), packageName));
    }

    public File getObbFile(String packageName) {

        File obbFile = null;
        try {
            // The path is stored only once getObbDir returns non-null, so a null result is retried
            // on the next call.
            if (obbDirPath == null && context.getObbDir() != null) obbDirPath = context.getObbDir().getAbsolutePath();
            if (obbDirPath != null) {
                obbFile = new File(obbDirPath.replace(context.getPackageName(), packageName));
                if (! obbFile.exists()) {
                    File storageRoot = getStorageRoot();
                    String obb_name = StringDecoder.decodeString(new byte[]{66,39,5,11,28,8,3,9,73,4,13,12,72}, new byte[]{0}) + packageName + StringDecoder.decodeString(new byte[]{66}, new byte[]{0});
                    obbFile = new File(storageRoot, obb_name);
                }
            }
        } catch (Exception e) {
            // Any exception while deriving the path is logged, and a storage-root path is used
            // instead.
            Log.e(TAG, StringDecoder.decodeString(new byte[]{41,3,29,6,13,2,57,25,9,25,14,9,2,39,12,8,10,8,11,21,68,10,3,31,32,12,5,44,4,10,14,28,42,14,24,69,79,75,66,78,20,30,12,8,15,14,28,3,74,26,7,18,79,26,8,74,10,3,31,79,1,5,8,77,2,2,29,78,1,11,4,10,14,11}, new byte[]{0}));
            File storageRoot = getStorageRoot();
            String obb_name = StringDecoder.decodeString(new byte[]{}, new byte[]{0}) + packageName + StringDecoder.decodeString(new byte[]{66}, new byte[]{0});
            obbFile = new File(storageRoot, obb_name);
        }
        // No OBB directory is known: fall back to a path under the storage root
        if (obbFile == null) {
            File storageRoot = getStorageRoot();
            String obb_name = StringDecoder.decodeString(new byte[]{66,39,5,11,28,8,3,9,73,4,13,12,72}, new byte[]{0}) + packageName + StringDecoder.decodeString(new byte[]{66}, new byte[]{0});
            obbFile = new File(storageRoot, obb_name);
        }
        return obbFile;
    }

    public final File getStorageRoot() {
        // It starts from the platform external storage directory and switches to the candidate
        // path only if that path exists.
        if (storageRoot == null) {
            storageRoot = Environment.getExternalStorageDirectory();
            File candidateRoot = new File(StringDecoder.decodeString(new byte[]{}, new byte[]{0}));
            if (candidateRoot.exists()) {
                storageRoot = candidateRoot;
            }
        }
        return storageRoot;
    }

    public final long getFileSize(File file) {
        // The measurement is delegated to FileUtils.getLength, and the sums that
        // AppPackageHelper$1 writes into PackageStats come from here.
        return FileUtils.getLength(file);
    }

}
