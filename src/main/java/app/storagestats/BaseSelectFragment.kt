/*
 * Abstract list fragment that shows items of type T from the view model's data, lets the user
 * toggle their selection and offers a delete bar for what is selected. The adapter's click
 * listener flips one item, redraws its row, recounts the selection and passes the count to
 * updateDeleteGroup, which shows or hides the bar. bindViews wires the title bar, list and both
 * bar buttons, and onAfterBind then observes the data to hide the loading view and fill the list.
 * Subclasses supply the adapter, layout manager, title and the delete confirmation.
 */
package app.storagestats

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.common.StatusObserver
import app.core.ui.base.BaseViewModelFragment
import app.main.ui.compress.image.BaseListViewModel
import ralritro.rlmkexe.LifecycleCallbacks
import screens.manager.ui.databinding.LoadingListBinding
import turbo.aka.megatron.databinding.LayoutEmptyBinding
import app.ui.util.ViewBindingDelegate
import app.ui.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import turbo.aka.megatron.R

/**
 * 通用选择型Fragment基类
 * 支持可多选展示 + 删除确认流程
 */
abstract class BaseSelectFragment<T : BaseListViewModel.SelectedItem, VM : BaseListViewModel<T>> : BaseViewModelFragment<VM>(R.layout.reQkztamo2lfmfbd) {

    private val binding by ViewBindingDelegate(LoadingListBinding::class.java)
    private val emptyBinding by lazy { LayoutEmptyBinding.inflate(layoutInflater) }
    /**
     * Built on first access, which is in bindViews; the click listener is attached only when
     * isSelectionEnabled() is true, so without it rows are display-only.
     */
    private val simpleAdapter by lazy {
        createAdapter().apply {
            if (isSelectionEnabled()) {
                setOnItemClickListener { _, _, i ->
                    // 切换选中状态
                    val item = getItem(i)
                    item.toggleSelected()
                    notifyItemChanged(i)
                    // Recounted over the whole list on every click: with 3 items selected the bar
                    // shows the label for 3, and unselecting the last one passes false, 0 and
                    // hides the bar.
                    val selectedItems = getSelectedItems()
                    updateDeleteGroup(selectedItems.isNotEmpty(), selectedItems.size)
                }
            }
            // 空视图
            setEmptyView(emptyBinding.root)
        }
    }

    /**
     * 子类实现：构建适配器
     */
    abstract fun createAdapter(): SimpleAdapter<T>

    /**
     * 子类实现：创建 LayoutManager
     */
    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    /**
     * 子类实现：确认删除对话框
     */
    abstract fun confirmDelete(onConfirm: () -> Unit)

    /**
     * 子类实现：标题文案
     */
    abstract fun getTitle(): String

    open fun isSelectionEnabled(): Boolean {
        return true
    }

    open fun isPaddingRequired(): Boolean {
        return true
    }

    private fun delay() {
        for (i in 0..65) {
        }
    }

    /**
     * Unselects every item through the adapter, then hides the delete bar with a count of 0.
     */
    fun clearSelection() {
        simpleAdapter.clearSelected()
        delay()
        updateDeleteGroup(false, 0)
    }

    /**
     * Supplies the host activity as ViewModelStoreOwner, so a view model obtained from this owner
     * is scoped to the activity rather than to this fragment.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    override fun bindViews() {
        binding.titleBar.apply {
            setTitle(this@BaseSelectFragment.getTitle())
            setLeftClick { if (isAdded) requireActivity().finish() }
        }

        binding.recycler.apply {
            layoutManager = createLayoutManager()
            adapter = simpleAdapter
            ViewUtils.disableChangeAnimations(this)
            if (isPaddingRequired().not()) {
                setPadding(0, 0, 0, 0)
            }
        }

        // Kept hidden until the first result arrives, so the empty view does not appear while
        // loading.
        emptyBinding.root.visibility = View.GONE

        // 取消删除组
        val btnCancel = binding.btnCancel
        // The 500L value is stored under the clickDelay tag before the listener is set, and each
        // click passes through ViewUtils.shouldTriggerClick.
        btnCancel.setTag(R.id.clickDelay, 500L)
        btnCancel.setOnClickListener { if (ViewUtils.shouldTriggerClick(btnCancel)) clearSelection() }

        val btnDelete = binding.btnDelete
        btnDelete.setTag(R.id.clickDelay, 500L)
        btnDelete.setOnClickListener {
            if (ViewUtils.shouldTriggerClick(btnDelete)) {
                // The subclass decides how to confirm; only its callback continues, and start() is
                // called only if the fragment is still added and the activity is a
                // LifecycleCallbacks.
                confirmDelete {
                    if (isAdded && requireActivity() is LifecycleCallbacks) {
                        (requireActivity() as LifecycleCallbacks).start()
                    }
                }
            }
        }
    }

    override fun onAfterBind() {
        viewModel.getData().observe(viewLifecycleOwner, object : StatusObserver<List<T>> {
            override fun onSuccess(data: List<T>, message: String?) {
                // Runs on the list's message queue: hides loading, makes the empty view eligible
                // to show, then sets the list.
                binding.recycler.post {
                    binding.loading.hide()
                    emptyBinding.root.visibility = View.VISIBLE
                    simpleAdapter.setList(data ?: ArrayList())
                }
            }

            override fun onLoading() {
            }

            // An error shows an empty list, so the empty view appears in place of rows.
            override fun onError(data: List<T>, message: String?) {
                binding.recycler.post {
                    binding.loading.hide()
                    emptyBinding.root.visibility = View.VISIBLE
                    simpleAdapter.setList(ArrayList())
                }
            }
        })
    }

    /**
     * When show is false the count is ignored and the bar is hidden.
     */
    fun updateDeleteGroup(show: Boolean, count: Int) {
        if (show) {
            binding.deleteGroup.visibility = View.VISIBLE
            binding.btnDelete.text = getDeleteLabel(count)
        } else {
            binding.deleteGroup.visibility = View.GONE
            delay()
        }
    }

    /**
     * Formats count into the string resource; subclasses may override for other wording.
     */
    open fun getDeleteLabel(count: Int): CharSequence {
        return getString(R.string.sKwptamo2slkdmg, count)
    }

    abstract class SimpleAdapter<T : BaseListViewModel.SelectedItem>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

        /**
         * Notifies only rows whose state actually changed.
         */
        fun clearSelected() {
            for ((index, item) in data.withIndex()) {
                if (item.selected) {
                    item.toggleSelected()
                    notifyItemChanged(index)
                }
            }
        }

        /**
         * Builds a new list on each call by scanning all items.
         */
        fun getSelectedItems(): List<T> {
            return data.filter { it.selected }
        }
    }
}
