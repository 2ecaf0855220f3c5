/*
 * Stand-in for the outside SDK bootstrap that the first commit calls and does not hold.
 * Only the members the code calls; its id is not known here, so it is empty. It starts nothing
 * and gives no answer (null, false) where it would ask the SDK.
 */
package app.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public final class SdkBootstrap {
    private SdkBootstrap() {}

    public static String getSdkId() {
        return "";
    }

    public static void handleIntent(Intent intent) {}

    public static Boolean isReady() {
        return null;
    }

    public static Boolean isAllowed(Context context) {
        return null;
    }

    public static void initSdk(Application application, String sdkId) {}

    public static void registerComponents(Application application) {}

    public static Boolean isSupported(Context context) {
        return null;
    }

    public static boolean isRunningInPackage(Context context) {
        return false;
    }

    public static void shutdown() {}
}
