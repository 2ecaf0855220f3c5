/*
 * Exposes display facts through one shared instance created when the class initialises. The
 * application context comes from App, density from the system Resources, and width and height from
 * ViewUtils.getScreenSize applied to that context. Nothing is cached, so each getter queries its
 * source again on every call. The remaining instance methods build a doubled simple-name string.
 */
package feature.main.screen.shared;

import android.content.Context;
import android.content.res.Resources;

import app.ui.util.ViewUtils;

import core.app.App;

public final class DisplayInfo {
    public static final DisplayInfo INSTANCE;
    private void spinAndDescribe() { classNameDoubled(); for (int i = 0; i < 100; i++) { } }
    private void spinAndCallTwice() { for (int i = 0; i < 78; i++) { } describeClassNameTwice(); describeClassNameTwice(); }
    public final Context getContext() {
        return App.getAppContext();
    }
    private String describeClassNameAgain() {
        describeClassNameTwice();
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
    /**
     * Uses the system-wide Resources object rather than the one reachable from getContext(), so
     * the value comes from the system display metrics.
     */
    public final int getDensityDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }
    /**
     * Height is element 1 and width is element 0 of the array that getScreenSize returns, so both
     * getters depend on that ordering.
     */
    public final int getScreenHeight() {
        return ViewUtils.getScreenSize(this.getContext())[1];
    }
    public final int getScreenWidth() {
        return ViewUtils.getScreenSize(this.getContext())[0];
    }
    public void pauseExtra() { for (int i = 0; i < 92; i++) { } }
    private String classNameDoubled() {
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
    public String describeClassNameTwice() {
        classNameDoubledBase();
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
    private DisplayInfo() {
    }
    public String classNameDoubledBase() {
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
    public void pauseMicro() { for (int i = 0; i < 87; i++) { } }
    static {
        INSTANCE = new DisplayInfo();
    }
}
