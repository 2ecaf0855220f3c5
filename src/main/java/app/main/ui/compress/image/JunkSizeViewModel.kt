/*
 * Holds the junk-size text in a LiveData that is created on first access, and turns byte counts
 * into display text through SizeFormatter. Each call to formatSize passes four unit suffixes and
 * the value 1 to SizeFormatter. The class-name helpers call one another in a fixed chain:
 * touchClassNames runs pairedClassName, which runs repeatedClassName, and then runs
 * classNameTwice, which runs doubledClassName.
 */
package app.main.ui.compress.image

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import outside.trigger.core.StringDecoder
import ralritro.rlmkexe.SizeFormatter

class JunkSizeViewModel : ViewModel() {

    /**
     * JunkSizeFactory can act as the initializer because it is a () -> MutableLiveData<String>; it
     * runs once, on the first read, under lazy's default synchronized mode.
     */
    val junkSizeLiveData: MutableLiveData<String> by lazy(JunkSizeFactory)

    // Each of these returns the simple class name written twice, or the name as is when it is empty
    private fun repeatedClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun pairedClassName(): String {
        // The result is discarded, so only the value computed below is returned.
        repeatedClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun touchClassNames() {
        pairedClassName()
        for (i in 0 until 44) {
        }
        classNameTwice()
    }

    fun classNameTwice(): String {
        doubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun idleSpin() {
        for (i in 0 until 78) {
        }
    }

    fun formatSize(size: Long): String {
        // The array is rebuilt on every call, and SizeFormatter receives the suffixes in exactly
        // this order.
        val POSTFIXES = arrayOf(
            StringDecoder.decodeString(byteArrayOf(42), byteArrayOf(0)),
            StringDecoder.decodeString(byteArrayOf(32), byteArrayOf(0)),
            StringDecoder.decodeString(byteArrayOf(38), byteArrayOf(0)),
            StringDecoder.decodeString(byteArrayOf(47), byteArrayOf(0))
        )
        return SizeFormatter.formatSize(size, 1, POSTFIXES)
    }

    companion object {

        /**
         * Java callers see this as a static method on JunkSizeViewModel.
         */
        @JvmStatic
        fun formatJunkSize(viewModel: JunkSizeViewModel, size: Long): String {
            return viewModel.formatSize(size)
        }
    }
}
