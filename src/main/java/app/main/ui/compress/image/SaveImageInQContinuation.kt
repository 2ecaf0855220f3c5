/*
 * Flushes and then closes the referenced stream, returning null when the reference is empty.
 */
package app.main.ui.compress.image

import java.io.OutputStream

import kotlin.jvm.internal.Ref

 internal suspend fun saveImageInQ(
     outputStream: Ref.ObjectRef<OutputStream?>
): Unit? {
    outputStream.element?.flush()
    return outputStream.element?.close()
}
