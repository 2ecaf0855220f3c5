/*
 * Supplies the external-storage image collection URI as a no-argument function.
 */
package app.main.ui.compress.image

import android.net.Uri
import android.provider.MediaStore

internal object ContentUriFactory : Function0<Uri> {
    override fun invoke(): Uri {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
}
