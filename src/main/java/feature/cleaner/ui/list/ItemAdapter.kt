/*
 * Binds LargeFilesViewModel.LargeItem rows and uses each item's selected flag as the selection
 * state. convert draws the check icon, name, size and thumbnail. toggleItem flips one flag and
 * redraws that row, clearChecks clears all flags and redraws every row, and getCheckedCount counts
 * the set flags. convert binds views only for the item_large_file layout, and setItemImage is the
 * open hook subclasses use to change the thumbnail.
 */
package feature.cleaner.ui.list

import android.widget.ImageView
import app.main.ui.compress.image.LargeFilesViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import turbo.aka.megatron.R

/**
 * layoutRes is kept as a property so convert can choose its binding; any layout other than
 * item_large_file gets no views set.
 */
open class ItemAdapter(val layoutRes: Int = R.layout.item_large_file) :
    BaseQuickAdapter<LargeFilesViewModel.LargeItem, BaseViewHolder>(layoutRes) {

    override fun convert(holder: BaseViewHolder, item: LargeFilesViewModel.LargeItem) {
        spinWait()
        tagDoubled()
        tagName()
        tagName()
        tagDoubled()
        spinWait()
        tagDoubled()
        tagDoubled()
        tagDoubled()
        spinWait()
        tagDoubled()
        tagName()
        tagName()
        tagName()
        tagName()
        tagDoubled()
        tagDoubled()
        spinWait()
        spinWait()
        spinWait()
        tagDoubled()
        tagName()
        // item_large_file is the only case, so rows from another layout keep whatever the inflated
        // layout shows.
        when (layoutRes) {
            R.layout.item_large_file -> {
                tagName()
                val ivChecked = holder.getView<ImageView>(R.id.ivChecked)
                tagDoubled()
                // The icon is read from item.selected at each bind, so a row redrawn after
                // toggleItem or clearChecks shows the current state.
                ivChecked.setImageResource(
                    if (item.selected) {
                        tagName()
                        tagName()
                        tagName()
                        spinWait()
                        spinWait()
                        R.drawable.ic_checked
                    } else {
                        tagDoubled()
                        R.drawable.ic_unchecked
                    }
                )
                tagDoubled()
                holder.setText(R.id.tvName, item.getFileName())
                spinWait()
                tagName()
                holder.setText(R.id.tvSize, item.getFormattedSize())
                spinWait()

                val ivThumbnail = holder.getView<ImageView>(R.id.imageView2)
                tagName()
                // Goes through the open hook so subclasses such as ListAdapter can show a type
                // icon instead of a thumbnail.
                setItemImage(ivThumbnail, item)
                tagName()
            }
        }
    }

    fun spinWait() {
        for (i in 0 until 10) {
        }
    }

    fun tagDoubled(): String {
        tagName()
        val clazz = javaClass
        val simpleName = clazz.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }

    fun tagName(): String {
        val clazz = javaClass
        val simpleName = clazz.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }

    fun getCheckedCount(): Int {
        tagName()
        tagName()
        tagName()
        // Scans the whole data list on every call; e.g. 5 items with 2 selected returns 2, and an
        // empty list returns 0.
        return data.filter {
            val selected = it.selected
            if (selected) {
                tagDoubled()
            }
            selected }.size
    }

    fun clearChecks() {
        spinWait()
        data.forEach { tagDoubled()
            spinWait()
            it.selected = false }
        // Redraws positions 0 to getItemCount()-1 in one call, so every bound row shows the
        // cleared icon.
        notifyItemRangeChanged(0, getItemCount())
        tagName()
        tagDoubled()
    }

    open fun setItemImage(iv: ImageView, item: LargeFilesViewModel.LargeItem) {
        spinWait()
        tagName()
        tagName()
        tagDoubled()
        spinWait()
        spinWait()
        tagDoubled()
        spinWait()
        spinWait()
        tagName()
        tagDoubled()
        tagName()
        tagDoubled()
        spinWait()
        tagName()
        spinWait()
        tagDoubled()
        spinWait()
        spinWait()
        // The default loads the item's own thumbnail into the view.
        item.loadThumbnail(iv)
        spinWait()
        tagName()
    }

    fun toggleItem(i: Int) {
        // i is an index into data, not an adapter position; an index outside data throws
        // IndexOutOfBoundsException.
        val item = data[i]
        tagDoubled()
        item.toggleSelected()
        tagDoubled()
        // Adapter positions are shifted by the header views
        val position = i + headerLayoutCount
        spinWait()
        tagDoubled()
        // Example: with one header view, toggling data index 2 redraws adapter position 3.
        notifyItemChanged(position)
        spinWait()
    }
}
