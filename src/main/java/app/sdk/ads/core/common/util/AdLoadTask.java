/*
 * Wraps a SplashAdActivity in a Runnable whose run passes the stored activity to
 * SplashAdActivity$showAd$1.invoke. The other methods touch no fields. They either return the
 * simple name doubled or count through empty loops, and runAndCount calls countDown before its own
 * loop.
 */
package app.sdk.ads.core.common.util;

public final class AdLoadTask implements Runnable {
    /**
     * This is fixed at construction, and the constructor does not check it for null.
     */
    public final SplashAdActivity loader;

    public AdLoadTask(SplashAdActivity loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        SplashAdActivity$showAd$1.invoke(loader);
    }

    private String simpleNameDoubled() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    private void pauseBriefly() {
        for (int index = 0; index < 70; index++) { }
    }

    public void runAndCount() {
        countDown();
        for (int index = 0; index < 78; index++) { }
    }

    public void countDown() {
        simpleNameDoubled();
        for (int index = 0; index < 58; index++) { }
    }

    private String nameFromChain() {
        classNameDoubled();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Runs nameFromChain, which runs classNameDoubled, and then returns "AdLoadTaskAdLoadTask",
     * since the class is final.
     */
    public String classNameFromChain() {
        nameFromChain();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String classNameDoubled() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
}
