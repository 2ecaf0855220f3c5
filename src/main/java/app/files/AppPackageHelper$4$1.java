/*
 * Declares an IPackageStatsObserver whose binder is null and whose callback always throws
 * NullPointerException.
 */
package app.files;

import android.content.pm.PackageStats;
import android.os.IBinder;
import android.os.RemoteException;

import android.content.pm.IPackageStatsObserver;

class AppPackageHelper$4$1 implements IPackageStatsObserver {
    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {

        throw null;

    }

}
