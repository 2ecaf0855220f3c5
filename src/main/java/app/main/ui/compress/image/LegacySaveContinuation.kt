/*
 * Writes the bytes from viewModel.compressBitmap, bounded by maxSizeKb, then flushes and closes
 * out.
 */
package app.main.ui.compress.image

import android.graphics.Bitmap

import java.io.FileOutputStream

internal suspend fun legacySave(
    out: FileOutputStream,
    viewModel: ImageCompressViewModel,
    bitmap: Bitmap,
    maxSizeKb: Long
) {
    out.write(viewModel.compressBitmap(bitmap, maxSizeKb).toByteArray())
    out.flush()
    out.close()
}
