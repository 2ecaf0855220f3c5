/*
 * Supplies ScanActivity's FileScanner from an application-context ViewModelProvider, so each call
 * returns the same instance.
 */
package app.core.main.common

import androidx.lifecycle.ViewModelProvider
import app.cleaner.feature.storage.scan.FileScanner
import core.app.App

internal object ScanViewModelProvider : () -> FileScanner {
    override fun invoke(): FileScanner = ViewModelProvider(App.appContext)
        .get(FileScanner::class.java)
}
