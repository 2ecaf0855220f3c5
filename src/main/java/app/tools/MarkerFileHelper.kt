/*
 * Creates, deletes or flips a marker file whose path joins the external storage root with the
 * app's package name. getMarkerPath builds the path. toggleMarker asks isMarkerAbsent, then
 * creates the file if it is absent or deletes it otherwise. ensureMarker and clearMarker only
 * forward to the create and remove methods.
 */
package app.tools

import android.content.Context
import android.os.Environment

import com.blankj.utilcode.util.FileUtils

import outside.trigger.core.StringDecoder

class MarkerFileHelper {

    fun ensureMarker(context: Context) {
        createMarkerIfMissing(context)
    }

    fun createMarkerIfMissing(context: Context) {
        val path = getMarkerPath(context)
        // Checking first means repeated calls leave an existing file untouched.
        if (!FileUtils.isFileExists(path)) {
            // 创建文件
            FileUtils.createOrExistsFile(path)
        }
    }

    fun removeMarker(context: Context) {
        val path = getMarkerPath(context)
        if (FileUtils.isFileExists(path)) {
            // 删除文件
            FileUtils.delete(path)
        }
    }

    fun getMarkerPath(context: Context): String {
        // 获取外部存储目录
        val mountedStr = StringDecoder.decodeString(byteArrayOf(0x00, 0x09, 0x1E, 0x01, 0x1A, 0x02, 0x0E), byteArrayOf(0x00))
        // If the storage state differs from mountedStr, the directory part is empty, so the path
        // becomes "/" followed by the package name.
        val externalDir = if (mountedStr == Environment.getExternalStorageState()) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }

        val packageName = context.packageName
        return "$externalDir/$packageName"
    }

    // 检查失败时视为标记不存在
    fun isMarkerAbsent(context: Context): Boolean {
        // Any exception from the check counts as absent, so toggleMarker then tries to create the
        // file.
        return runCatching {
            !FileUtils.isFileExists(getMarkerPath(context))
        }.getOrElse { true }
    }

    fun clearMarker(context: Context) {
        removeMarker(context)
    }

    fun toggleMarker(context: Context) {
        val markerAbsent = isMarkerAbsent(context)

        if (markerAbsent) {
            ensureMarker(context)
        } else {
            clearMarker(context)
        }
    }

}
