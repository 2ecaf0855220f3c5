/*
 * Callback that receives a flag's new on or off state through a single method.
 */
package app.feature.scan.pages.ui;

public interface FlagListener {
    void onFlagChanged(boolean enabled);
}
