/*
 * Holds the networks that get special click-area rules in native ad layouts.
 */
package ads.mediation.common.model.value

import model.ads.core.types.platform.AdPlatform

// The networks whose native ads take clicks only on the button, or only on the icon and title.
// Which networks these are is not known here (the networks are hidden strings): none.
object AdKind {
    /**
     * Both are null, so no network is ever matched by either rule.
     */
    val CLICK_BUTTON_ONLY: AdPlatform? = null
    val CLICK_ICON_AND_TITLE: AdPlatform? = null
}
