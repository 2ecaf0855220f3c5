/*
 * Removes media by deleting the MediaStore rows through the content resolver and then the file at
 * the given path; logging goes through Logger.
 */
package ralritro.rlmkexe

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.sdk.ads.core.common.util.Logger
import java.io.File

// The media helper the list screens share: a debug line, and the removal of one MediaStore entry with its file
object MediaFiles {
    fun logDebug(message: String) {
        Logger.logD(message)
    }

    fun deleteEntry(context: Context, collection: Uri, id: String, path: String) {
        // id must be a decimal number; otherwise toLong throws NumberFormatException before
        // anything is deleted.
        context.contentResolver.delete(ContentUris.withAppendedId(collection, id.toLong()), null, null)
        File(path).delete()
    }

    // The same for an entry known by its path only (the large-file rows): each entry with that path, then the file
    fun deleteMediaByPath(context: Context, collection: Uri, path: String) {
        // Every row whose DATA column equals the path is deleted, so repeated rows all go; a null
        // cursor skips straight to the file.
        context.contentResolver.query(collection, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + "=?", arrayOf(path), null)?.use {
            while (it.moveToNext()) context.contentResolver.delete(ContentUris.withAppendedId(collection, it.getLong(0)), null, null)
        }
        // The file is removed even when no row matched; File.delete returns false rather than
        // throwing when the file is already gone.
        File(path).delete()
    }
}
