/*
 * Returns true on every call, with no state behind it.
 */
package exitflow.app.screen.main

// Whether the optional result-page entry is offered; nothing switches it off
object FeatureFlags {
    fun isEnabled(): Boolean = true
}
