/*
 * Stand-in for the Facebook SDK's settings (its application id and client token), which the
 * launcher writes into its debug log. The SDK is not in the build, so no id is configured: empty.
 */
package config.common;

public final class FacebookConfig {
    private FacebookConfig() {}

    public static String applicationId() {
        return "";
    }

    public static String clientToken() {
        return "";
    }
}
