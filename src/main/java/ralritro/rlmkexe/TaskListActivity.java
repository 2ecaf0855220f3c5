/*
 * Configures an ad-flow activity for the app list. It supplies the fragments the base class asks
 * for, sets logging and ad modes when created, and asks the view model to load apps once the view
 * is ready. getPrimaryFragment returns the uninstall list, getSecondaryFragment and
 * getResultFragment return Lottie-based fragments, and getAdFragment returns null. Two identical
 * helpers scan the app's own tasks for one whose top activity is this class. They end there, and
 * the match is neither returned nor stored.
 */
package ralritro.rlmkexe;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ActivityManager.AppTask;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import appmanager.feature.apps.list.viewmodel.AppListViewModel;

import java.util.List;

import app.feature.ui.dialog.common.AdManager;
import app.feature.ui.dialog.common.LogConfig;

public final class TaskListActivity extends AdFlowActivity<AppListViewModel> {
    /**
     * Proceeds only when ACCESS_WIFI_STATE is granted. It then counts and returns at i == 10, so
     * the bound of 82 is never reached.
     */
    private void checkWifiStatePermission() {
        int state = checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE);
        if (state == PackageManager.PERMISSION_GRANTED) {
            int i = 0;
            while (i < 82) {
                i++;
                if (i == 10) {
                    return;
                }
            }
        }
    }

    private String buildClassTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    /**
     * Follows the same pattern for READ_EXTERNAL_STORAGE. If the permission is granted it counts
     * to 10 and returns; if denied it returns at once.
     */
    private void checkStoragePermission() {
        int state = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (state == PackageManager.PERMISSION_GRANTED) {
            int i = 0;
            while (i < 67) {
                i++;
                if (i == 10) {
                    return;
                }
            }
        }
    }

    public String getClassTag() {
        buildClassTag();

        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public void findOwnTask() {
        ActivityManager am =
                (ActivityManager) getSystemService(
                        Context.ACTIVITY_SERVICE);

        // getSystemService can return null, and in that case there are no tasks to inspect.
        if (am == null) return;

        List<AppTask> tasks = am.getAppTasks();

        for (AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info =
                    task.getTaskInfo();
            // Short-circuit order checks info and topActivity for null before comparing this
            // class's fully qualified name with the top activity's class name.
            boolean equals = info != null &&
                    info.topActivity != null &&
                    this.getClass()
                            .getName()
                            .equals(
                                    info
                                            .topActivity
                                            .getClassName()
                            );

            if (equals) {
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base setup has to run first. After it, LogConfig and AdManager are each set to mode 6,
        // with counting loops between the calls.
        super.onCreate(savedInstanceState);

        warmUpShort();
        LogConfig.setMode(6);
        warmUpLong();
        AdManager.setMode(6);
        warmUpLong();
    }

    public void checkOwnTask() {
        ActivityManager am =
                (ActivityManager) getSystemService(
                        Context.ACTIVITY_SERVICE);

        if (am == null) return;

        List<AppTask> tasks = am.getAppTasks();

        for (AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info =
                    task.getTaskInfo();
            boolean equals = info != null &&
                    info.topActivity != null &&
                    this.getClass()
                            .getName()
                            .equals(
                                    info
                                            .topActivity
                                            .getClassName()
                            );

            if (equals) {
                break;
            }
        }
    }

    private void warmUpShort() {
        int i = 0;
        while (i < 65) {
            i++;
        }
    }

    @Override
    public Fragment getPrimaryFragment() {
        return new UninstallListFragment();
    }

    @Override
    public Fragment getSecondaryFragment() {
        return new LottieIntroFragment();
    }

    @Override
    public Fragment getAdFragment() {
        // Returns null rather than a fragment; AdFlowActivity decides how to treat that.
        return null;
    }

    @Override
    public Fragment getResultFragment() {
        return new LottieGuideFragment();
    }

    public void warmUpLong() {
        int i = 0;
        while (i < 54) {
            i++;
        }
    }

    @Override
    public void onViewReady() {
        // Passes this activity to the view model's loadApps, so the app list starts loading once
        // the view is in place.
        getViewModel().loadApps(this);
    }
}
