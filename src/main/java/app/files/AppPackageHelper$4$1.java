package app.files;

import android.content.pm.PackageStats;
import android.os.IBinder;
import android.os.RemoteException;

import app.pm.PackageStatsObserver;

class AppPackageHelper$4$1 implements PackageStatsObserver {
    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {

        throw null;

    }

}
