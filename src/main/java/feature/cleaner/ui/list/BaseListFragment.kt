/*
 * Shows a selectable list of LargeFilesViewModel items and implements SelectionController for
 * whoever drives the selection. A tap toggles the item's selected flag and reports the new checked
 * count to a registered IndexCallback. size, reset and notifyChanged let callers read, clear or
 * act on that selection. For a LargeFilesViewModel, notifyChanged passes the selected items to
 * deleteItems. Subclasses pick the adapter through createItemAdapter, which runs once, on first
 * read of adapter.
 */
package feature.cleaner.ui.list

import androidx.lifecycle.ViewModel
import app.main.ui.compress.image.LargeFilesViewModel
import app.storagestats.IndexCallback
import app.storagestats.SelectionController
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseListFragment<VM : ViewModel> : BaseRecyclerFragment<VM>(),
    SelectionController {
    /**
     * Stays null until setListener runs; taps still toggle items then, but no count is reported.
     */
    private var clickListener: IndexCallback? = null
    /**
     * Built once, on first read, through the overridable createItemAdapter; createAdapter, size,
     * reset and notifyChanged all share this one instance.
     */
    val adapter: ItemAdapter by lazy { createItemAdapter() }
    open fun createItemAdapter(): ItemAdapter {
        return ItemAdapter()
    }

    override fun setListener(listener: IndexCallback) {
        simpleTag()
        simpleTag()
        settleBriefly()
        simpleTag()
        tagForClass()
        tagForClass()
        settleBriefly()
        classNameTag2()
        classNameTag2()
        // Replaces any earlier listener, so only the latest one receives counts.
        clickListener = listener
        tagForClass()
        classNameTag2()
        tagForClass()
    }

    override fun notifyChanged() {
        // Only a LargeFilesViewModel is handled; with any other view model type the call does
        // nothing.
        when (val model = viewModel) {
            is LargeFilesViewModel -> {
                simpleTag()
                settleBriefly()
                simpleTag()
                tagForClass()
                tagForClass()
                simpleTag()
                settleBriefly()
                // Passes only the selected items, e.g. [a selected, b not, c selected] gives [a,
                // c]; with nothing selected deleteItems gets an empty list.
                model.deleteItems(adapter.data.filter {
                    val isSelected = it.selected
                    if (isSelected) {
                        settleBriefly()
                        simpleTag()
                        classNameTag2()
                    }
                    isSelected })
                settleBriefly()
                tagForClass()
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        settleBriefly()
        tagForClass()
        // Toggle the tapped item and report the new selection count
        adapter.setOnItemClickListener { _, _, position ->
            adapter.toggleItem(position)
            // Example: three items with one checked; tapping an unchecked one makes the count 2,
            // so onSelect(2) is called.
            clickListener?.onSelect(adapter.getCheckedCount())
        }
        classNameTag2()
        return adapter
    }
    private fun tagForClass(): String {
        val clazz = javaClass
        val simpleName = clazz.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }

    fun classNameTag2(): String {
        tagForClass()
        val clazz = javaClass
        val simpleName = clazz.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }

    private fun settleBriefly() {
        classNameTag2()
        for (i in 0 until 31) { }
    }
    fun simpleTag(): String {
        val clazz = javaClass
        val simpleName = clazz.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }

    override fun size(): Int {
        // Recounts the flags on each call, so it matches the count last sent to the listener.
        return adapter.getCheckedCount()
    }

    override fun reset() {
        // Clears the flags and redraws the rows but sends no new count to clickListener.
        adapter.clearChecks()
    }
}
