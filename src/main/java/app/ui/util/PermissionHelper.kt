/*
 * Groups runtime permission names by the screen that needs them and checks whether they are
 * granted. Most groups return requiredPermissions, so changing that one array changes all of them.
 * Each call builds a new array, so a caller may change its copy without affecting others.
 */
package app.ui.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

// The permissions the app asks for, and whether they are granted
object PermissionHelper {
    // Reading and writing shared storage: what the scans and cleans need
    @JvmStatic
    fun requiredPermissions(): Array<String> =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    // The router's storage screen and the tools grid's photo and compress screens
    @JvmStatic
    fun storagePermissions(): Array<String> = requiredPermissions()

    // The contacts screen reads the contacts and deletes the chosen ones
    @JvmStatic
    fun contactsPermissions(): Array<String> =
        arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

    /**
     * Fine and coarse location are asked together.
     */
    @JvmStatic
    fun locationPermissions(): Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    // The router's photo (settings), video (login) and scan (flag) screens and the settings' marker file (get) read
    // and write shared storage
    @JvmStatic
    fun settingsPermissions(): Array<String> = requiredPermissions()

    @JvmStatic
    fun loginPermissions(): Array<String> = requiredPermissions()

    @JvmStatic
    fun flagPermissions(): Array<String> = requiredPermissions()

    @JvmStatic
    fun getPermissions(): Array<String> = requiredPermissions()

    // The tools grid's app-list screen (OnboardingActivity) reads shared storage
    @JvmStatic
    fun readStoragePermissions(): Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Every listed permission must be granted, so one denied permission gives false and an empty
     * array gives true.
     */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
