/*
 * Stand-in for the outside SDK bootstrap that the first commit calls and does not hold.
 * Only the members the code calls; its id is not known here, so it is empty.
 */
package app.sdk;

public final class SdkBootstrap {
    private SdkBootstrap() {}

    public static String getSdkId() {
        return "";
    }
}
