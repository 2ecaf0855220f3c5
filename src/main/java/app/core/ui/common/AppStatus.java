/*
 * Registers the tracker singleton for all activity callbacks of an application and answers
 * foreground queries from the tracker's state. isAppForeground asks for the activity list, which
 * may fill it through reflection; if the list has entries, it logs the size and returns the
 * inverse of the background flag.
 */
package app.core.ui.common;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.List;

import outside.trigger.core.StringDecoder;

public class AppStatus {
    public static void register(Application app) {
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE);
    }

    // True when no activity is known, otherwise the tracker's background flag.
    public static boolean isAppForeground() {
        final ActivityLifecycleTracker tracker = ActivityLifecycleTracker.INSTANCE;
        final List<Activity> activityList = tracker.getActivityList();
        // An empty or null list gives true rather than false.
        if (activityList != null && !activityList.isEmpty()) {
            Log.e(AppStatus.class.getName(), StringDecoder.decodeString(new byte[]{}, new byte[]{}) + activityList.size());
            return !tracker.isInBackground;
        }
        return true;
    }

    private String buildName() {
        doubledName();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private String doubledName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private void spin() {
        for (int i = 0; i < 53; i++) {
        }
    }

}
