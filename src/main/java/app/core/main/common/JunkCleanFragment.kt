/*
 * Shows the SuperClean scan result as a two-level list: group rows from SuperCleanViewModel hold
 * child rows, each with a check mark, under a header showing the selected size. The view model's
 * dataLiveData fills the adapter, and each list change or check toggle ends in refreshSummary,
 * which recomputes the selected total from the group rows and updates the header and delete
 * button. Check-mark taps go through handleChildClick, which toggles the node and redraws the
 * affected rows, while tapping a row body expands or collapses it. Pressing delete notifies the
 * host activity when it implements LifecycleCallbacks, then asks the view model to delete the
 * selected items.
 */
package app.core.main.common

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

import cleaner.ui.clean.superclean.viewmodel.SuperCleanViewModel

import app.ui.util.ViewBindingDelegate
import app.ui.util.ViewUtils

import ralritro.rlmkexe.LifecycleCallbacks
import ralritro.rlmkexe.SizeFormatter
import ralritro.rlmkexe.TextDecryptor

import turbo.aka.megatron.R

import app.core.ui.base.BaseViewModelFragment

import app.core.tipi.analytics.events.EventLogger
import app.core.tipi.analytics.events.TypedAnalyticsEvent

import core.pages.ui.databinding.DeleteListBinding
import app.main.ui.databinding.JunkResultBinding

// JunkCleanFragment: SuperClean 列表卡片渲染，支持展开/折叠、选择和删除
class JunkCleanFragment : BaseViewModelFragment<SuperCleanViewModel>(turbo.aka.megatron.R.layout.fragment_super_clean) {

    private val binding by ViewBindingDelegate(DeleteListBinding::class.java)
    // 懒加载 Header 和列表适配器。
    private val headerBinding by lazy { JunkResultBinding.inflate(layoutInflater) }
    private val itemAdapter by lazy { ListAdapter() }

    // 观察数据变化，刷新列表和底部汇总。
    override fun onAfterBind() {
        viewModel.dataLiveData.observe(
            this,
            Observer {
                // A null list is shown as empty, which hides the bottom group because nothing is
                // checked.
                itemAdapter.setList(it ?: ArrayList())
                refreshSummary()
            }
        )
    }

    override fun bindViews() {
        // The result line fills the decrypted format string with the app name.
        headerBinding.tvResult.text = String.format(
            TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.super_clean_result_format)),
            getString(turbo.aka.megatron.R.string.app_name)
        )
        binding.titleBar.setTitle(TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.super_clean_title)))
        binding.titleBar.setLeftClick {
            if (isAdded) {
                requireActivity().onBackPressed()
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        ViewUtils.disableChangeAnimations(binding.recycler)
        binding.recycler.adapter = itemAdapter
        itemAdapter.setOnItemChildClickListener(::handleChildClick)
        itemAdapter.addHeaderView(headerBinding.root)
        val btnDelete = binding.btnDelete
        // 点击间隔限制为 500 毫秒
        btnDelete.setTag(R.id.clickDelay, 500L)
        btnDelete.setOnClickListener {
            // The 500 ms tag set above is kept on the button for ViewUtils.shouldTriggerClick; a
            // tap it rejects logs no event and deletes nothing.
            if (ViewUtils.shouldTriggerClick(btnDelete)) {
                EventLogger.logTypedEvent(TypedAnalyticsEvent.SUPER_CLEAN_DELETE)
                onCleanConfirmed()
            }
        }
    }

    override fun onFinishSetup() {}

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        // The view model comes from the activity's store, so this fragment shares one
        // SuperCleanViewModel instance with anything else in that activity that asks for it.
        return requireActivity()
    }

    // 处理子项点击：切换勾选状态，并刷新对应条目及其所属分组。
    fun handleChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem is indexed by data position, while notifyItemChangedAt adds the header count
        // before notifying.
        val item = itemAdapter.getItem(position)
        if (item is SuperCleanViewModel.OnToggle) {
            item.toggle()
            itemAdapter.notifyItemChangedAt(position)
        }
        when (view.id) {
            turbo.aka.megatron.R.id.ivChecked -> {
                // For a child check mark, the group row holding it is found, its own selected
                // state is refreshed through updateSelected, and it is redrawn so its icon
                // matches.
                val indexChanged = itemAdapter.findParentNode(item)
                val handleItem = itemAdapter.getItem(indexChanged) as SuperCleanViewModel.SuperCleanHandleItem
                handleItem.updateSelected()
                itemAdapter.notifyItemChangedAt(indexChanged)
            }

            // A group check mark can affect every child under it, so all rows are redrawn instead
            // of tracking which ones changed.
            turbo.aka.megatron.R.id.ivCheckedHandle -> itemAdapter.notifyItemRangeChanged(0, itemAdapter.itemCount)
        }
        refreshSummary()
    }

    // 刷新底部按钮文案、它在没有任何可删除项时隐藏
    private fun refreshSummary() {
        // Both values come from group rows only; children count through their group's
        // selectedChildren and selectedTotalSize.
        val totalSelected = itemAdapter.getTotalSelectedSize()
        val enabled = itemAdapter.hasCheckedItems()
        if (enabled) {
            binding.bottomGroup.visibility = View.VISIBLE// 只有在有可清理项时才显示底部区域。
            viewModel.lastTextValue = SizeFormatter.formatSize(totalSelected)
            binding.btnDelete.text =
                String.format(
                    TextDecryptor.decrypt(getString(turbo.aka.megatron.R.string.super_clean_delete_format)),
                    viewModel.lastTextValue
                )
        } else{
            binding.bottomGroup.visibility = View.GONE
        }

        //设置头部显示的大小和单位
        val sizeData = SizeFormatter.splitSize(totalSelected)
        headerBinding.tvJunkSize.text = sizeData[0]
        headerBinding.tvUnit.text = sizeData[1]
    }

    // 通知宿主 Activity，然后删除选中项。
    private fun onCleanConfirmed() {
        // Only a host activity that implements LifecycleCallbacks is told first; with any other
        // activity, deletion starts at once.
        if (isAdded && requireActivity() is LifecycleCallbacks) {
            (requireActivity() as LifecycleCallbacks).start()
        }
        viewModel.deleteSelected()
    }

    // 分组列表的多类型 Adapter。
    class ListAdapter : BaseNodeAdapter() {
        /**
         * Type 1 matches HandleProvider and 0 matches ItemProvider; any other node gets -1, which
         * no provider handles.
         */
        override fun getItemType(data: List<BaseNode>, position: Int): Int {
            return when (data[position]) {
                is SuperCleanViewModel.SuperCleanHandleItem -> 1
                is SuperCleanViewModel.SuperCleanItem -> 0
                else -> -1
            }
        }

        init {
            addNodeProvider(ItemProvider())
            addNodeProvider(HandleProvider())
            // Registering both check-mark ids sends their taps to the fragment's child-click
            // listener, handleChildClick.
            addChildClickViewIds(turbo.aka.megatron.R.id.ivChecked)
            addChildClickViewIds(turbo.aka.megatron.R.id.ivCheckedHandle)
        }

        /**
         * A group counts if it is selected itself or has any selected child; an empty list gives
         * false.
         */
        fun hasCheckedItems(): Boolean {
            val items = data
            return items.any {
                if (it is SuperCleanViewModel.SuperCleanHandleItem)
                    it.selectedChildren().isNotEmpty() || it.selected
                else false
            }
        }

        /**
         * Child nodes add 0, so each size is counted once through its group; groups with 300 and
         * 200 selected bytes give 500.
         */
        fun getTotalSelectedSize(): Long {
            val items = data
            return items.fold(0L) { sum: Long, it: BaseNode ->
                sum + if (it is SuperCleanViewModel.SuperCleanHandleItem) it.selectedTotalSize() else 0L
            }
        }

        // 位置需加上 Header 数量
        fun notifyItemChangedAt(position: Int) {
            // With one header, data position 2 maps to adapter position 3.
            notifyItemChanged(position + headerLayoutCount)
        }

        // 定义大项的折叠视图
        class HandleProvider : BaseNodeProvider() {
            /**
             * Must equal the type getItemType returns for SuperCleanHandleItem.
             */
            override val itemViewType: Int = 1

            override val layoutId: Int = turbo.aka.megatron.R.layout.item_super_clean_handle

            override fun convert(helper: BaseViewHolder, item: BaseNode) {
                item as SuperCleanViewModel.SuperCleanHandleItem
                // The check icon follows the group's own selected flag, not its children.
                helper.getView<ImageView>(turbo.aka.megatron.R.id.ivCheckedHandle)
                    .setImageResource(if (item.selected) turbo.aka.megatron.R.drawable.ic_super_clean_checked else turbo.aka.megatron.R.drawable.ic_super_clean_unchecked)
                helper.setImageResource(
                    turbo.aka.megatron.R.id.ivArrow,
                    if (item.isExpanded) turbo.aka.megatron.R.drawable.ic_super_clean_arrow_expanded else turbo.aka.megatron.R.drawable.ic_super_clean_arrow_collapsed
                )
                    .setText(turbo.aka.megatron.R.id.tvName, item.name)
                    .setText(turbo.aka.megatron.R.id.tvSize, item.formattedSize())
            }

            override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
                // Tapping the row body shows or hides its children; convert then redraws the arrow
                // from isExpanded.
                getAdapter()?.expandOrCollapse(position)
            }
        }

        // 定义内部小项的折叠视图
        class ItemProvider : BaseNodeProvider() {
            /**
             * Must equal the type getItemType returns for SuperCleanItem.
             */
            override val itemViewType: Int = 0

            override val layoutId: Int = turbo.aka.megatron.R.layout.item_super_clean

            override fun convert(helper: BaseViewHolder, item: BaseNode) {
                item as SuperCleanViewModel.SuperCleanItem
                helper.getView<ImageView>(turbo.aka.megatron.R.id.ivChecked)
                    .setImageResource(if (item.selected) turbo.aka.megatron.R.drawable.ic_super_clean_checked else turbo.aka.megatron.R.drawable.ic_super_clean_unchecked)
                helper.setText(turbo.aka.megatron.R.id.tvName, item.name)
                    .setText(turbo.aka.megatron.R.id.tvSize, item.formattedSize())
            }

            override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
                // A body tap on a child row goes to expandOrCollapse with its position, as for
                // group rows.
                getAdapter()?.expandOrCollapse(position)
            }
        }
    }

}
