/*
 * extractColorStats samples one thumbnail into the item's grid, ratio and mean grey, and
 * isDuplicate compares two items' stored values, so extraction must run on both items first.
 */
package core.common

import android.content.Context
import ralritro.rlmkexe.MediaItem
import ralritro.rlmkexe.ThumbnailLoader
import kotlin.math.abs

// Finds alike photos: each photo's small thumbnail is reduced to an 8x8 grey grid, its aspect
// ratio (ratio) and its mean grey; two photos are alike when these are near each other
object DuplicateDetector {
    private const val GRID = 8

    fun extractColorStats(context: Context, item: MediaItem) {
        val size = item.size ?: return
        val thumb = ThumbnailLoader.loadThumbnail(context.contentResolver, item.uri, size, null)
        val grid = IntArray(GRID * GRID)
        for (y in 0 until GRID) for (x in 0 until GRID) {
            // Each cell takes one pixel at its top-left corner, and grey is 0.299 R + 0.587 G +
            // 0.114 B in integer math, so pure white gives 255.
            val c = thumb.getPixel(x * thumb.width / GRID, y * thumb.height / GRID)
            grid[y * GRID + x] = ((c shr 16 and 0xff) * 299 + (c shr 8 and 0xff) * 587 + (c and 0xff) * 114) / 1000
        }
        item.ratio = thumb.width.toDouble() / thumb.height
        item.meanGrey = grid.average()
        item.greyGrid = grid
    }

    fun isDuplicate(a: MediaItem, b: MediaItem): Boolean {
        val ga = a.greyGrid ?: return false
        val gb = b.greyGrid ?: return false
        // A 4:3 photo (1.333) and one at 1.3 differ by 0.033, so they pass this check.
        if (abs(a.ratio - b.ratio) > 0.05) return false
        // The mean absolute cell difference uses integer division: a total of 703 over 64 cells
        // gives 10 and counts as alike, while 704 gives 11 and does not.
        return ga.indices.sumOf { abs(ga[it] - gb[it]) } / ga.size <= 10
    }
}
