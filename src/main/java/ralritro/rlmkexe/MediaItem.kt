/*
 * DuplicateDetector fills greyGrid, ratio and meanGrey; a null size leaves them unset.
 */
package ralritro.rlmkexe

import android.net.Uri
import android.util.Size

// A photo as the duplicate finder sees it
interface MediaItem {
    var greyGrid: IntArray?

    var ratio: Double

    var meanGrey: Double

    val size: Size?

    val path: String

    val uri: Uri
}
