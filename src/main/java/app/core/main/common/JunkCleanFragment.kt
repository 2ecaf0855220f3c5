package app.core.main.common

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import d1.k_2

import g1.b_2

import app.feature.clean.junk.viewmodel.SuperCleanViewModel

import app.common.view.binding.FragmentBindingDelegate
import app.common.view.binding.disableChangeAnimations
import app.common.view.binding.isClickEnabled

import ralritro.rlmkexe.LifecycleCallbacks
import app.common.SizeFormatter
import app.common.StringResolver

import turbo.aka.megatron.R as ResourceIds

import app.core.ui.base.BaseViewModelFragment

import app.core.stats.event.report.EventReporter
import app.core.stats.event.report.StatEvent

import app.feature.clean.databinding.FragmentSuperCleanBinding
import app.feature.clean.databinding.HeaderSuperCleanBinding

// JunkCleanFragment: SuperClean 列表卡片渲染，支持展开/折叠、选择和删除
class JunkCleanFragment : BaseViewModelFragment<SuperCleanViewModel>(turbo.aka.megatron.R.layout.fragment_super_clean) {

    private val binding by FragmentBindingDelegate(FragmentSuperCleanBinding::class.java)
    // 懒加载 Header 和列表适配器。
    private val headerBinding by lazy { HeaderSuperCleanBinding.inflate(layoutInflater) }
    private val itemAdapter by lazy { ListAdapter() }

    // 观察数据变化，刷新列表和底部汇总。
    override fun startObserve() {
        viewModel.dataLiveData.observe(
            this,
            Observer {
                itemAdapter.T(it ?: ArrayList())
                refreshSummary()
            }
        )
    }

    override fun initView() {
        headerBinding.tvResult.text = String.format(
            StringResolver.resolve(getString(turbo.aka.megatron.R.string.super_clean_result_format)),
            getString(turbo.aka.megatron.R.string.app_name)
        )
        binding.titleBar.setTitle(StringResolver.resolve(getString(turbo.aka.megatron.R.string.super_clean_title)))
        binding.titleBar.setLeftCLick {
            if (isAdded) {
                requireActivity().onBackPressed()
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.disableChangeAnimations()
        binding.recycler.adapter = itemAdapter
        itemAdapter.W(::handleChildClick)
        itemAdapter.h(headerBinding.root)
        val btnDelete = binding.btnDelete
        // 点击间隔限制为 500 毫秒
        btnDelete.setTag(ResourceIds.id.clickDelay, 500L)
        btnDelete.setOnClickListener {
            if (btnDelete.isClickEnabled()) {
                EventReporter.report(StatEvent.SUPER_CLEAN_DELETE)
                onCleanConfirmed()
            }
        }
    }

    override fun initData() {}

    override fun viewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    // 处理子项点击：切换勾选状态，并刷新对应条目及其所属分组。
    private fun handleChildClick(adapter: k_2<*, *>, view: View, position: Int) {
        val item = itemAdapter.getItem(position)
        if (item is SuperCleanViewModel.OnToggle) {
            item.toggle()
            itemAdapter.notifyItemChangedAt(position)
        }
        when (view.id) {
            turbo.aka.megatron.R.id.ivChecked -> {
                val indexChanged = itemAdapter.w0(item)
                val handleItem = itemAdapter.getItem(indexChanged) as SuperCleanViewModel.SuperCleanHandleItem
                handleItem.updateSelected()
                itemAdapter.notifyItemChangedAt(indexChanged)
            }

            turbo.aka.megatron.R.id.ivCheckedHandle -> itemAdapter.notifyItemRangeChanged(0, itemAdapter.itemCount)
        }
        refreshSummary()
    }

    // 刷新底部按钮文案、它在没有任何可删除项时隐藏
    private fun refreshSummary() {
        val totalSelected = itemAdapter.getTotalSelectedSize()
        val enabled = itemAdapter.hasCheckedItems()
        if (enabled) {
            binding.bottomGroup.visibility = View.VISIBLE// 只有在有可清理项时才显示底部区域。
            viewModel.lastText = SizeFormatter.formatSize(totalSelected)
            binding.btnDelete.text =
                String.format(
                    StringResolver.resolve(getString(turbo.aka.megatron.R.string.super_clean_delete_format)),
                    viewModel.lastText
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
        if (isAdded && requireActivity() is LifecycleCallbacks) {
            (requireActivity() as LifecycleCallbacks).onClean()
        }
        viewModel.deleteSelected()
    }

    // 分组列表的多类型 Adapter。
    class ListAdapter : d1.b_2() {
        override fun o0(data: List<b_2>, position: Int): Int {
            return when (data[position]) {
                is SuperCleanViewModel.SuperCleanHandleItem -> 1
                is SuperCleanViewModel.SuperCleanItem -> 0
                else -> -1
            }
        }

        init {
            r0(ItemProvider())
            r0(HandleProvider())
            f(turbo.aka.megatron.R.id.ivChecked)
            f(turbo.aka.megatron.R.id.ivCheckedHandle)
        }

        fun hasCheckedItems(): Boolean {
            val items = t()
            val ok = items.any {
                if (it is SuperCleanViewModel.SuperCleanHandleItem)
                    it.selectedChildren.isNotEmpty() || it.isSelected
                else false
            }
            return ok
        }

        fun getTotalSelectedSize(): Long {
            val items = t()
            return items.fold(0L) { sum: Long, it: b_2 ->
                sum + if (it is SuperCleanViewModel.SuperCleanHandleItem) it.totalSelectedSize else 0L
            }
        }

        // 位置需加上 Header 数量
        fun notifyItemChangedAt(position: Int) {
            notifyItemChanged(position + y())
        }

        // 定义大项的折叠视图
        class HandleProvider : j1.b_2() {
            override fun g(): Int = 1

            override fun h(): Int = turbo.aka.megatron.R.layout.item_super_clean_handle

            override fun a(helper: BaseViewHolder, item: b_2) {
                item as SuperCleanViewModel.SuperCleanHandleItem
                helper.getView<ImageView>(turbo.aka.megatron.R.id.ivCheckedHandle)
                    .setImageResource(if (item.isSelected) turbo.aka.megatron.R.drawable.ic_super_clean_checked else turbo.aka.megatron.R.drawable.ic_super_clean_unchecked)
                helper.setImageResource(
                    turbo.aka.megatron.R.id.ivArrow,
                    if (item.b()) turbo.aka.megatron.R.drawable.ic_super_clean_arrow_expanded else turbo.aka.megatron.R.drawable.ic_super_clean_arrow_collapsed
                )
                    .setText(turbo.aka.megatron.R.id.tvName, item.name)
                    .setText(turbo.aka.megatron.R.id.tvSize, item.sizeText)
            }

            override fun l(helper: BaseViewHolder, view: View, data: b_2, position: Int) {
                t()?.v0(position)
            }
        }

        // 定义内部小项的折叠视图
        class ItemProvider : j1.b_2() {
            override fun g(): Int = 0

            override fun h(): Int = turbo.aka.megatron.R.layout.item_super_clean

            override fun a(helper: BaseViewHolder, item: b_2) {
                item as SuperCleanViewModel.SuperCleanItem
                helper.getView<ImageView>(turbo.aka.megatron.R.id.ivChecked)
                    .setImageResource(if (item.isSelected) turbo.aka.megatron.R.drawable.ic_super_clean_checked else turbo.aka.megatron.R.drawable.ic_super_clean_unchecked)
                helper.setText(turbo.aka.megatron.R.id.tvName, item.name)
                    .setText(turbo.aka.megatron.R.id.tvSize, item.sizeText)
            }

            override fun l(helper: BaseViewHolder, view: View, data: b_2, position: Int) {
                t()?.v0(position)
            }
        }
    }

}
