package ralritro.rlmkexe

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import app.sdk.ads.core.common.util.Logger
import java.io.File

// The media helper the list screens share: a debug line, and the removal of one MediaStore entry with its file
object MediaFiles {
    fun logDebug(message: String) {
        Logger.logD(message)
    }

    fun deleteEntry(context: Context, collection: Uri, id: String, path: String) {
        context.contentResolver.delete(ContentUris.withAppendedId(collection, id.toLong()), null, null)
        File(path).delete()
    }
}
