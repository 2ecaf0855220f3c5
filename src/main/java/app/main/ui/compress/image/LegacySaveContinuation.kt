package app.main.ui.compress.image

import android.graphics.Bitmap

import java.io.FileOutputStream

internal suspend fun legacySave(
    it: FileOutputStream,
    viewModel: ImageCompressViewModel,
    bitmap: Bitmap,
    maxs: Long
) {
    it.write(viewModel.compressBitmap(bitmap, maxs).toByteArray())
    it.flush()
    it.close()
}
