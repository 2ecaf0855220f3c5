/*
 * Queries the view model's content URI and reads an id, a path and a date-added value from each
 * row. Rows are kept only when the file exists on disk and its path is absent from
 * PathRegistry.paths. The kept items are posted to the view model's data LiveData as a success
 * status.
 */
package app.main.ui.compress.image

import android.content.Context

import java.io.File

import ralritro.rlmkexe.PathRegistry

import app.core.ui.common.ViewStatus

import outside.trigger.core.StringDecoder

internal suspend fun getData(ctx: Context, viewModel: ImageCompressViewModel) {
    val cursor =
        ctx.getContentResolver().query(
            viewModel.contentUri,
            arrayOf<String>(),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            ,
            arrayOf<String>(),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
    val releaseList = mutableListOf<ImageCompressViewModel.CompressedItem>()
    cursor?.apply {
        while (moveToNext()) {
            val id = getLong(getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
            val path: String = getString(getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
            val dateAdded = getLong(getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
            // Rows whose file is gone or whose path is already registered are dropped.
            if(File(path).exists() && !PathRegistry.paths.contains(path)) {
                releaseList.add(ImageCompressViewModel.CompressedItem(id, path, dateAdded))
            }
        }
        // The cursor is closed after iteration. If the query returns null, an empty list is still
        // posted.
        close()
    }
    viewModel.getData().postValue(ViewStatus.success(releaseList, null))
}
