/*
 * Wraps another IPackageStatsObserver so that sizes the system reported as zero are filled in from
 * disk before the result is passed on. The observer, packageName and outer fields must be set
 * before the callback runs.
 */
package app.files;

import android.content.pm.PackageStats;
import android.os.RemoteException;

import android.content.pm.IPackageStatsObserver;

import java.io.File;

class AppPackageHelper$1 extends IPackageStatsObserver.Stub {
    public IPackageStatsObserver observer;
    public String packageName;
    public AppPackageHelper outer;

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
        if (succeeded) {
            if (pStats.externalObbSize == 0) {
                pStats.externalObbSize = outer.getFileSize(outer.getObbFile(packageName));
                // The OBB bytes are taken out of codeSize only when the code is larger, so 500
                // code and 200 OBB give 300.
                if (pStats.externalObbSize > 0 && pStats.codeSize > pStats.externalObbSize)
                    pStats.codeSize -= pStats.externalObbSize;
            }

            File packageCacheDir = outer.getCachedFile(packageName);
            File[] cachedFiles = packageCacheDir.listFiles();

            // Only a non-empty cache directory triggers measuring, and the data size is then
            // replaced too.
            if (pStats.externalCacheSize == 0 && packageCacheDir.exists() && cachedFiles != null && ! (cachedFiles.length == 0)) {

                pStats.externalCacheSize = outer.getFileSize(packageCacheDir);
                pStats.externalDataSize = outer.getFileSize(outer.getFilesDir(packageName));
            }
        }
        // Failed results are forwarded unchanged.
        observer.onGetStatsCompleted(pStats, succeeded);
    }
}
