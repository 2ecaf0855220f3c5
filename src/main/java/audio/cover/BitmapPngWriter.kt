/*
 * Glide encoder that writes a Bitmap to the given file as PNG at quality 100. It reports true once
 * compress returns, and false when opening or writing the stream throws an IOException. The stream
 * is closed in finally, and a failure there is only printed.
 */
package audio.cover

import android.graphics.Bitmap
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class BitmapPngWriter : Encoder<Bitmap> {
    override fun encode(
        data: Bitmap,
        file: File,
        options: Options
    ): Boolean {
        var os: OutputStream? = null
        return try {
            os = FileOutputStream(file)
            data.compress(Bitmap.CompressFormat.PNG, 100, os)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
