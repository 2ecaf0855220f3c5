/*
 * Opens a plain FileOutputStream on the given file for writing.
 */
package app.main.ui.compress.image

import java.io.File
import java.io.FileOutputStream

internal suspend fun legacyOutStream(file: File) = FileOutputStream(file)
