/*
 * Reports device storage as StorageSize values of total, used and system bytes. getStorageStats
 * lists the storage volumes through reflection and sums the mounted volumes of type 0 and 1. On a
 * SecurityException it returns null, and on any other exception it falls back to
 * getExternalStorageStats, which computes sizes from StatFs block counts. getTotalBytes asks
 * StorageStatsManager for a volume's capacity on API 26 and above. The constructor is private, and
 * callers share the single companion instance.
 */
package app.utils

import android.annotation.SuppressLint
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.util.Log
import androidx.annotation.RequiresApi
import java.io.File
import java.io.IOException
import java.util.UUID
import outside.trigger.core.StringDecoder
import ralritro.rlmkexe.StorageSize

class StorageHelper private constructor() {

    private fun spinDelayLong() {
        for (i in 0 until 88) {
        }
        getClassName()
    }

    /**
     * Returns the simple class name twice, so "StorageHelper" gives "StorageHelperStorageHelper".
     * An empty name stays empty.
     */
    private fun getClassName(): String {
        val tag = this::class.java.simpleName
        return if (tag.isEmpty()) tag else tag + tag
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getTotalBytes(context: Context, uuid: String?): Long {
        try {
            val storageStatsManager = context.getSystemService(StorageStatsManager::class.java)
            val useUuid = uuid?.let { UUID.fromString(it) } ?: StorageManager.UUID_DEFAULT

            return storageStatsManager.getTotalBytes(useUuid)
        } catch (e: NoSuchFieldError) {
            e.printStackTrace()
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // -1 signals that a listed error was caught and no size is known.
        return -1
    }

    fun idleTick() {
        for (i in 0 until 11) {
        }
        getClassTag()
    }

    fun spinDelay() {
        for (i in 0 until 84) {
        }
    }

    /**
     * Gives the same result as getClassName.
     */
    fun getClassTag(): String {
        getClassName()
        val tag = this::class.java.simpleName
        return if (tag.isEmpty()) tag else tag + tag
    }

    /**
     * Uses the external storage root. System bytes are always reported as 0.
     */
    fun getExternalStorageStats(): StorageSize {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        // Counts are widened to Long before multiplying so large volumes do not overflow Int.
        val blockCount = stat.blockCount.toLong()
        val blockSize = stat.blockSize.toLong()

        val availableBlocks = stat.availableBlocks.toLong()
        spinDelay()
        getClassName()

        stat.freeBlocks
        getClassName()
        spinDelayLong()
        spinDelayLong()
        getClassName()

        // Example: 1,000 blocks of 4,096 bytes with 250 available give a total of 4,096,000 and
        // used bytes of 4,096,000 − 1,024,000 = 3,072,000.
        val size = blockCount * blockSize

        spinDelay()
        getClassTag()
        return StorageSize(size, size - (availableBlocks * blockSize), 0)
    }

    @SuppressLint("UsableSpace", "SoonBlockedPrivateApi", "DiscouragedPrivateApi")
    fun getStorageStats(context: Context): StorageSize? {
        val storageManager = context.getSystemService(serviceName) as StorageManager
        var totalBytes: Long = 0
        var usedBytes: Long = 0
        var systemBytes: Long = 0
        try {
            val getVolumes = StorageManager::class.java.getDeclaredMethod(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            // A null list is treated as empty, which yields a StorageSize of all zeros.
            val volumes = getVolumes.invoke(storageManager) as List<Any>? ?: emptyList()

            for (volume in volumes) {
                // Reads each volume's integer type. Only types 0 and 1 below add to the totals,
                // and all other types are skipped.
                val type = volume::class.java.getField(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())).getInt(volume)
                Log.d(serviceName, "type: $type")

                when (type) {
                    // Type 0 adds the mounted volume's file-system size to total, and that size
                    // minus free space to used.
                    0 -> {
                        val mounted = volume::class.java.getDeclaredMethod(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())).invoke(volume) as Boolean? ?: false
                        if (mounted) {
                            val file = volume::class.java.getDeclaredMethod(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())).invoke(volume) as File

                            usedBytes += file.totalSpace - file.freeSpace
                            totalBytes += file.totalSpace
                        }
                    }

                    // Type 1 takes its capacity from getTotalBytes on API 26 and above, from a
                    // reflective StorageManager call on API 25, and otherwise starts at 0.
                    1 -> {
                        var allocatableBytes: Long = 0
                        allocatableBytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val uuid = volume::class.java.getDeclaredMethod(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())).invoke(volume) as String?
                            getTotalBytes(context, uuid)
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                            StorageManager::class.java.getMethod(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())).invoke(storageManager) as Long? ?: 0L
                        } else {
                            0
                        }

                        val mounted = volume::class.java.getDeclaredMethod(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())).invoke(volume) as Boolean? ?: false
                        if (mounted) {
                            val file = volume::class.java.getDeclaredMethod(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())).invoke(volume) as File
                            // A zero capacity falls back to the visible file-system size, so
                            // systemBytes comes out as 0.
                            if (allocatableBytes == 0L) {
                                allocatableBytes = file.totalSpace
                            }
                            // systemBytes is assigned, not added, so the last mounted type-1
                            // volume sets it. Example: capacity 64 GB, totalSpace 52 GB and
                            // freeSpace 20 GB give system 12 GB, used 44 GB and total 64 GB.
                            systemBytes = allocatableBytes - file.totalSpace
                            usedBytes += allocatableBytes - file.freeSpace
                            totalBytes += allocatableBytes
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            Log.e(serviceName, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other failure, including a bad cast or a missing reflective member, switches to
            // the StatFs path.
            return getExternalStorageStats()
        }
        return StorageSize(totalBytes, usedBytes, systemBytes)
    }

    companion object {
        /**
         * serviceName is used both as the system service name and as the log tag.
         */
        val serviceName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        /**
         * Created eagerly with the companion object and shared by every caller.
         */
        val instance: StorageHelper = StorageHelper()
        val reflectionNames = arrayOf(
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        )
    }
}
