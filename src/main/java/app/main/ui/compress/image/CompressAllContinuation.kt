/*
 * Compresses a list of images one at a time. Each image is decoded as RGB_565, rotated by its
 * stored rotation and saved through the view model, and a COMPRESSING statement with index and
 * total is posted before each item. After the loop, a FINISHED statement is posted. A saved copy
 * larger than its source is deleted again. Otherwise the difference is added to
 * viewModel.savedSize, and when isSaveData is set the original media entry is deleted.
 */
package app.main.ui.compress.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import kotlinx.coroutines.delay

import java.io.File

import ralritro.rlmkexe.MediaFiles

import outside.trigger.core.StringDecoder

internal suspend fun compressAll(
    list: List<ImageCompressViewModel.CompressedItem>?,
    viewModel: ImageCompressViewModel, ctx: Context, isSaveData: Boolean
) {
    // A null list skips the loop, but FINISHED is still posted and compressedCount becomes 0.
    list?.forEachIndexed { index, image ->
        viewModel.compressStatementLiveData.postValue(
            ImageCompressViewModel.CompressStatement(
                ImageCompressViewModel.CompressState.COMPRESSING,
                index,
                list.size
            )
        )
        val rotation = viewModel.readRotation(image.path)
        val options = BitmapFactory.Options().apply {
            // RGB_565 stores two bytes per pixel and has no alpha channel.
            inPreferredConfig = Bitmap.Config.RGB_565
        }
        var bitmap: Bitmap? = BitmapFactory.decodeFile(image.path, options)
        if (rotation > 0 && bitmap != null) {
            // If rotate returns null, the unrotated bitmap is kept.
            bitmap = viewModel.rotate(bitmap, rotation) ?: bitmap
        }
        // If decoding fails or saveImage returns null, the item is skipped and nothing is added to
        // savedSize.
        val uri = bitmap?.let {
            image.getFileName(ctx).let { it1 ->
                image.dateAdded.let { it2 ->
                    viewModel.saveImage(ctx, it, it1, it2)
                }
            }
        } ?: return@forEachIndexed
        // substring(2) drops the leading "//" of the scheme-specific part, so "//media/x/1"
        // becomes "media/x/1".
        val fakePath = "/mnt/content/" + uri.encodedSchemeSpecificPart.substring(2)
        val originalSize = File(image.path).length()
        // the saved copy's own size (fakePath names no file)
        val copySize = ctx.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L
        // A compressed copy larger than the original is removed again; otherwise the saved bytes are counted
        if (copySize > originalSize) {
            MediaFiles.deleteEntry(
                ctx,
                viewModel.contentUri,
                fakePath.split(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())).first(),
                fakePath
            )
        } else {
            // For example, a 500 KB original with a 200 KB copy adds 300 KB.
            viewModel.savedSize = viewModel.savedSize + (File(image.path).length() - copySize)
            if (isSaveData) {
                MediaFiles.deleteEntry(
                    ctx,
                    viewModel.contentUri,
                    image.id.toString(),
                    image.path
                )
            }
        }
        delay(100)
    }
    // This counts every listed item, including ones skipped above.
    viewModel.compressedCount = list?.size ?: 0
    viewModel.compressStatementLiveData.postValue(
        ImageCompressViewModel.CompressStatement(ImageCompressViewModel.CompressState.FINISHED, 0, 0)
    )
}
