/*
 * Subclasses supply the title, the adapter and the handling of the picked items, and this base
 * wires them together. initView sets the content, a three-column grid and item toggling; initData
 * watches the view model's list, hides the loader when the list arrives and asks the view model to
 * load. The confirm bar shows only while something is picked.
 */
package sylano.ejzyk.frics.ratio

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.GridLayoutManager
import app.core.ui.base.BaseViewModelActivity
import app.main.media.images.MediaListModel
import app.storagestats.BaseSelectFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import screens.manager.ui.databinding.LoadingListBinding
import turbo.aka.megatron.R

// The base of the picker screens: lists the view model's media in a grid, the user selects some
// and confirms, and the selection goes to onItemsSelected() (the share page shares it)
abstract class BaseSelectActivity<VM : MediaListModel<*>> : BaseViewModelActivity<VM>() {

    private val binding by lazy { LoadingListBinding.inflate(layoutInflater) }
    /**
     * Built lazily through createAdapter, so the subclass's adapter is created when initView first
     * reads it.
     */
    private val adapter by lazy { createAdapter() }

    // the screen's title (Activity.getTitle() is final)
    abstract fun getPageTitle(): CharSequence

    abstract fun onItemsSelected(items: List<MediaListModel.Item>)

    abstract fun createAdapter(): ItemAdapter

    override fun initView() {
        setContentView(binding.root)
        binding.titleBar.setTitle(getPageTitle())
        binding.titleBar.setLeftClick { finish() }
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.adapter = adapter
        // Toggling changes the item in place, so only that row is redrawn, and the bar follows
        // whether any item is still picked.
        adapter.setOnItemClickListener { _, _, i ->
            adapter.getItem(i).toggleSelected()
            adapter.notifyItemChanged(i)
            binding.deleteGroup.visibility = if (adapter.getSelectedItems().isEmpty()) View.GONE else View.VISIBLE
        }
        binding.btnCancel.setOnClickListener {
            // Cancel drops the whole selection and hides the bar without calling onItemsSelected.
            adapter.clearSelected()
            binding.deleteGroup.visibility = View.GONE
        }
        // The button shows the system OK text and hands the current selection to onItemsSelected.
        binding.btnDelete.setText(android.R.string.ok)
        binding.btnDelete.setOnClickListener { onItemsSelected(adapter.getSelectedItems()) }
    }

    override fun initData() {
        viewModel.itemsLiveData.observe(this) {
            binding.loading.hide()
            // Each new list replaces the adapter's rows in full.
            adapter.setList(it)
        }
        viewModel.getData(this)
    }

    open class ItemAdapter : BaseSelectFragment.SimpleAdapter<MediaListModel.Item>(R.layout.item_select_image) {
        override fun convert(holder: BaseViewHolder, item: MediaListModel.Item) {
            holder.getView<CheckBox>(R.id.checkbox).isChecked = item.selected
        }
    }
}
