/*
 * Wraps a SplashActivity in a Runnable whose run passes it to SplashActivity.runInitTags; the
 * private helpers only count through an empty loop and return the simple name doubled.
 */
package app.sdk.ads.core.common.util;

public final class PresenterTask implements Runnable {
    public final SplashActivity host;

    public PresenterTask(SplashActivity host) {
        this.host = host;
    }

    @Override
    public final void run() {
        SplashActivity.runInitTags(host);
    }

    private void pauseBriefly() {
        for (int index = 0; index < 66; index++) { }
        simpleNameDoubled();
    }

    private String simpleNameDoubled() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
}
