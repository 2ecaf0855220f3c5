/*
 * Gives each non-main process its own WebView data directory on Android P and above, clears a lock
 * file that cannot be locked, and identifies the current process. setWebViewDataSuffix reads the
 * process name and sets the suffix when that name differs from the package name. It then calls
 * checkProcessLock, which probes the file with tryLock and deletes and recreates it through
 * createIfMissing when locking fails. isMainProcess compares the package name with the name that
 * getCurrentProcessName finds in the running process list.
 */
package ralritro.rlmkexe

import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.webkit.WebView

import java.io.File
import java.io.RandomAccessFile

import outside.trigger.core.StringDecoder

/**
 * 工具类
 */
object ProcessUtils {
    /**
     * 为WebView设置目录后缀
     */
    fun setWebViewDataSuffix(context: Context) {
        // Application.getProcessName and WebView.setDataDirectorySuffix exist only from API 28, so
        // earlier versions return without any suffix or lock check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }

        var processName = ""
        try {
            // The suffix is only filled in when the process is not the main one, and it names the
            // lock file checked below.
            var suffix = ""
            processName = Application.getProcessName()
            if (!TextUtils.equals(context.packageName, processName)) {
                // A blank process name falls back to the package name, so the suffix is never
                // empty.
                if (TextUtils.isEmpty(processName)) {
                    processName = context.packageName
                }
                // This must run before any WebView is created in this process; a late call throws,
                // and the catch below takes it.
                WebView.setDataDirectorySuffix(processName)
                suffix = "" + processName
            }
            checkProcessLock(context, suffix)
        } catch (ex: Exception) {
            // Failures are only logged, so startup goes on without a suffix or lock check.
            ex.printStackTrace()
        }
    }

    /**
     * Applies the same rule from caller-supplied values. For example, isMainProcess=false with the
     * name "app:remote" on API 28 sets that suffix, while null or blank names are skipped.
     */
    fun applyWebViewSuffix(isMainProcess: Boolean, processName: String?) {
        val apiLevel = Build.VERSION.SDK_INT
        if (!isMainProcess && apiLevel >= Build.VERSION_CODES.P) {
            var isEmpty = true
            if (processName != null) {
                isEmpty = processName.isBlank()
            }
            if (!isEmpty) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * 锁文件存在但无法加锁时，删除并重新创建
     */
    @TargetApi(Build.VERSION_CODES.P)
    fun checkProcessLock(context: Context, processName: String) {
        val appDataDir = context.dataDir.absolutePath
        val lockFile = File(appDataDir + "" + processName + "")
        // When the lock file is absent, nothing is done.
        if (lockFile.exists()) {
            try {
                val random = RandomAccessFile(lockFile, StringDecoder.decodeString(byteArrayOf(31, 17), byteArrayOf(0)))
                val channel = random.channel
                // Try acquiring the lock without blocking. This method returns
                // null or throws if the lock cannot be acquired.
                val lock = channel.tryLock()
                // A non-null lock means no one else holds the file, so it is released at once and
                // the file is kept.
                if (lock != null) {
                    //达到了目标，说明这个文件没有被锁住
                    lock.close()
                } else {
                    //没达到目标，说明这个文件被锁住了
                    val result = lockFile.delete()
                    // The file is recreated only when the delete succeeded.
                    createIfMissing(lockFile, result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // After any error, the file is deleted if it is still there, and it is recreated
                // only when that delete returned true.
                var result = false
                if (lockFile.exists()) {
                    result = lockFile.delete()
                }
                createIfMissing(lockFile, result)
            }
        }
    }

    /**
     * When result is false, the file system is left unchanged. When it is true, an empty file is
     * created if none exists. Errors are logged, not thrown.
     */
    fun createIfMissing(
        lockFile: File,
        result: Boolean
    ) {
        try {
            if (result) {
                if (!lockFile.exists()) {
                    lockFile.createNewFile()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断是否为主进程
     *
     * @param context 上下文
     * @return 是否为主进程
     */
    fun isMainProcess(context: Context): Boolean {
        // Gives false when no process name is found, since null never equals the package name.
        return packageName(context) == getCurrentProcessName(context)
    }

    /**
     * 包名
     *
     * @param context 上下文
     * @return 包名
     */
    fun packageName(context: Context): String {
        return context.packageName
    }
    /**
     * 当前进程名
     *
     * @param context 上下文
     * @return 当前进程名，未找到时为 null
     */
    fun getCurrentProcessName(context: Context): String? {
        // Finds this process by matching its pid among the running app processes.
        val pid = Process.myPid()
        var processName: String? = null
        val manager =
            context.getSystemService(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                as ActivityManager
        // A null process list returns null at once, and no match leaves the result null.
        for (info in manager.runningAppProcesses ?: return null) {
            if (info.pid == pid) {
                processName = info.processName
                break
            }
        }
        return processName
    }
}
