/*
 * Lists the view model's allTypes entries, showing a type icon per row instead of a thumbnail by
 * swapping in the nested ListAdapter. Deletion works per category: notifyChanged walks the adapter
 * data and calls deleteCategory with the type of each selected entry. It replaces the base class's
 * deleteItems path entirely. As in FavoriteListFragment, the host activity is the view model store
 * owner and each emission replaces the whole list.
 */
package feature.cleaner.ui.list

import android.widget.ImageView
import androidx.lifecycle.ViewModelStoreOwner
import app.main.ui.compress.image.LargeFilesViewModel
import app.main.ui.compress.image.LargeFilesViewModel.LargeItem.Type.Companion.TYPE_AUDIO
import app.main.ui.compress.image.LargeFilesViewModel.LargeItem.Type.Companion.TYPE_OTHER
import app.main.ui.compress.image.LargeFilesViewModel.LargeItem.Type.Companion.TYPE_PHOTO
import app.main.ui.compress.image.LargeFilesViewModel.LargeItem.Type.Companion.TYPE_VIDEO
import turbo.aka.megatron.R

class ItemListFragment : BaseListFragment<LargeFilesViewModel>() {
    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    override fun onFinishSetup() {
        // Each emission of allTypesLiveData replaces the whole adapter list; the fragment is the
        // lifecycle owner.
        viewModel.allTypesLiveData.observe(this) { adapter.setList(it) }
    }

    private fun simpleClassTag(): String {
        simpleTagName()
        val clazz = javaClass
        val simpleName = clazz.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }

    /**
     * Overrides the base version completely, so deleteItems is never called from this screen.
     */
    override fun notifyChanged() {
        val iterator = adapter.data.iterator()
        while (iterator.hasNext()) {
            simpleClassTag()
            val item = iterator.next()
            if (item.selected) {
                waitBriefly()
                waitBriefly()
                // Makes one call per selected entry; two selected entries with the same type cause
                // two calls.
                viewModel.deleteCategory(item.type)
                simpleTagName()
                simpleNameTag()
                pauseBriefly()
            }
        }
    }
    private fun pauseBriefly() {
        for (i in 0 until 62) { }
    }

    fun classNameTag(): String {
        val clazz = javaClass
        val simpleName = clazz.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }

    fun prepareLayout() {
        for (i in 0 until 95) { }
        spinBriefly()
    }
    fun simpleTagName(): String {
        val clazz = javaClass
        val simpleName = clazz.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }
    fun simpleNameTag(): String {
        classNameTag()
        val clazz = javaClass
        val simpleName = clazz.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }
    private fun spinBriefly() {
        for (i in 0 until 17) { }
    }
    fun waitBriefly() {
        for (i in 0 until 46) { }
    }

    /**
     * Keeps the default item_large_file layout, so convert still binds the check icon, name and
     * size; only the image changes.
     */
    class ListAdapter : ItemAdapter() {
        override fun setItemImage(view: ImageView, item: LargeFilesViewModel.LargeItem) {
            val type = item.type
            // Maps the type to an icon, e.g. TYPE_VIDEO gives ic_file_type_2; any type outside the
            // four constants gets ic_file_type_other.
            if (type == TYPE_PHOTO) view.setImageResource(R.drawable.ic_file_type_1)
            else if(type == TYPE_VIDEO) view.setImageResource(R.drawable.ic_file_type_2)
            else if(type == TYPE_AUDIO) view.setImageResource(R.drawable.ic_file_type_3)
            else if(type == TYPE_OTHER) view.setImageResource(R.drawable.ic_file_type_4)
            else view.setImageResource(R.drawable.ic_file_type_other)
        }
    }

    override fun createItemAdapter(): ItemAdapter {
        // Runs only once, through the base class's lazy adapter, so every list operation here uses
        // ListAdapter.
        return ListAdapter()
    }

}
