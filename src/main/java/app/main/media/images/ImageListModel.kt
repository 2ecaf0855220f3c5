/*
 * Lists the device's external images from MediaStore and deletes chosen ones. getData runs a query
 * inside launch, turns each cursor row into an ImageItem with formatted date and size text, and
 * posts the list to itemsLiveData. delete takes one of two paths by Android version: on R and
 * later it asks the system to delete through createDeleteRequest, with the result returned to the
 * activity under deleteRequestCode; before R it deletes through the ContentResolver directly and
 * then calls getData to reload. The spin and doubledSimpleName calls around both paths produce no
 * value that is used.
 */
package app.main.media.images

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.util.Date
import app.util.DateFormats
import ralritro.rlmkexe.SizeFormatter
import outside.trigger.core.StringDecoder

class ImageListModel : MediaListModel<ImageListModel.ImageItem>() {

    /**
     * Returns the class's simple name written twice, or the empty name unchanged when it is empty.
     */
    private fun doubledSimpleName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Calls doubledSimpleName and discards the result, then runs an 82-step loop with an empty
     * body.
     */
    fun nameAndSpin() {
        doubledSimpleName()
        for (i in 0 until 82) {
        }
    }

    /**
     * Every element of list is cast to ImageItem, so any other Item subtype throws
     * ClassCastException inside the launched block, where the error callback prints it.
     */
    override fun <R : MediaListModel.Item> delete(activity: Activity, list: List<R>) {
        nameAndSpin()
        spinFiftyNine()
        nameAndSpin()
        spinFifteen()
        nameAndSpin()
        spinFiftyFour()
        spinFifteen()
        nameAndSpin()
        spinFiftyFour()
        spinFiftyNine()
        spinFiftyFour()
        spinFiftyFour()
        doubledSimpleName()
        doubledSimpleName()
        nameAndSpin()
        spinFiftyFour()
        launch({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val uris = ArrayList<Uri>()
                for (item in list) {
                    val img = item as ImageItem
                    // 创建文件URI (ID)
                    val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, img.id.toString())
                    uris.add(uri)
                }
                // The request shows the user a system confirmation; the outcome reaches the
                // activity's result callback with deleteRequestCode, so no reload happens on this
                // path.
                val intent = MediaStore.createDeleteRequest(activity.contentResolver, uris)
                try {
                    // 通过 Intent 公开的方式启动系统请求删除
                    activity.startIntentSenderForResult(intent.intentSender, deleteRequestCode, null, 0, 0, 0)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else {
                // 传统方式删除文件
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val resolver = activity.contentResolver
                val ids = ArrayList<String>()
                val args = ArrayList<String>()
                // ids and args grow in step, one entry per item, so the selection fragments and
                // their arguments stay in the same order.
                for (item in list) {
                    ids.add((item as ImageItem).id.toString())
                    args.add(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                }
                val selection = args.joinToString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                resolver.delete(uri, selection, ids.toTypedArray())
            }
        }, {
            it.printStackTrace()
        }, {
            // Only the pre-R path has already deleted by now; on R and later deletion waits for
            // the user's answer, so reloading here would show the old list.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                getData(activity)
            }
        })
        spinFiftyNine()
    }

    override fun getData(context: Context) {
        spinFiftyNine()
        nameAndSpin()
        nameAndSpin()
        spinFiftyNine()
        spinFifteen()
        spinFiftyNine()
        spinFiftyNine()
        // The application context is kept so the launched block holds no reference to the
        // passed-in context.
        val applicationContext = context.applicationContext
        nameAndSpin()
        spinFifteen()
        doubledSimpleName()
        doubledSimpleName()
        spinFiftyFour()
        spinFifteen()
        launch({
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val projection = arrayOf<String>()
            val sortOrder = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

            // query may return null; cursor?.apply then skips reading and an empty list is posted.
            val cursor = applicationContext.contentResolver.query(uri, projection, null, null, sortOrder)

            val list = ArrayList<ImageItem>()
            cursor?.apply {
                while (moveToNext()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a named column is
                    // not in the cursor, which stops the whole load.
                    val id = getLong(getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    val path: String = getString(getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    val mimeType: String = getString(getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    val dateAdded = getLong(getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    val size = getLong(getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    val title: String = getString(getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))

                    // date_added-style values are seconds, so they are multiplied by 1000 for
                    // Date's milliseconds: 1700000000 becomes 1700000000000.
                    list.add(ImageItem(id, path, title, mimeType, DateFormats.formatDate(Date(dateAdded * 1000), datePattern()), SizeFormatter.formatSize(size)))
                }
                // Closing here, after the loop, releases the cursor once every row is read.
                close()
            }
            // postValue may be called from any thread, so the list can be delivered from inside
            // the launched block.
            itemsLiveData.postValue(list)
        })
        spinFiftyNine()
    }

    /**
     * Runs a 54-step loop with an empty body; spinFiftyNine and spinFifteen differ only in the
     * count.
     */
    fun spinFiftyFour() {
        for (i in 0 until 54) {
        }
    }

    fun spinFiftyNine() {
        for (i in 0 until 59) {
        }
    }

    fun spinFifteen() {
        for (i in 0 until 15) {
        }
    }

    /**
     * Holds one image row; the date, type and size overrides hand the preformatted text and MIME
     * type to MediaListModel.Item.
     */
    class ImageItem(
        val id: Long,
        val path: String,
        val title: String,
        val mimeType: String,
        val dateText: String,
        val sizeText: String
    ) : MediaListModel.Item() {
        override val date: String = dateText
        override val type: String = mimeType
        override val size: String = sizeText
    }
}
