/*
 * Shows a checklist of app items from an activity-scoped view model, with a check-all header row,
 * an empty view, a result header, a title bar and a delete button. Each list emitted by
 * dataLiveData is loaded into ListAdapter, and then refreshUi rebuilds the bottom bar, button
 * text, header count and colours from the adapter's selection state. Item clicks and the check-all
 * icon change that selection and then call refreshUi again. The delete button either passes the
 * checked items to the view model through confirmClean or, when the list is empty, calls stop() on
 * a LifecycleCallbacks host.
 */
package app.junk.clean.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import ralritro.rlmkexe.LifecycleCallbacks
import ralritro.rlmkexe.TextDecryptor as TextHelper

import app.main.ui.compress.image.AppListViewModel as JunkCleanViewModel

import app.core.ui.base.BaseViewModelFragment
import app.ui.util.ViewBindingDelegate
import app.ui.util.ViewUtils

import outside.trigger.core.StringDecoder

import turbo.aka.megatron.R
import core.pages.ui.databinding.DeleteListWithHeaderBinding as FragmentJunkCleanBinding
import appcore.ui.main.databinding.CheckItemBinding as LayoutCheckAllBinding
import turbo.aka.megatron.databinding.LayoutEmptyBinding
import app.main.ui.databinding.JunkResultBinding as LayoutJunkHeaderBinding

class JunkCleanFragment : BaseViewModelFragment<JunkCleanViewModel>(R.layout.fragment_junk_clean) {
    private val binding: FragmentJunkCleanBinding by ViewBindingDelegate(FragmentJunkCleanBinding::class.java)


    /**
     * Because attachToRoot is true, the header layout is added to headerContainer on its first
     * access, which happens in refreshUi.
     */
    private val headerBinding by lazy {
        LayoutJunkHeaderBinding.inflate(layoutInflater, binding.headerContainer, true)
    }

    /**
     * This layout is inflated without a parent; bindViews adds it as the adapter's header, so
     * headerLayoutCount becomes 1.
     */
    private val checkAllBinding by lazy {
        LayoutCheckAllBinding.inflate(layoutInflater)
    }

    /**
     * The icon and tip text are set only once, on first access; the adapter shows this view when
     * its data is empty.
     */
    private val emptyBinding by lazy {
        LayoutEmptyBinding.inflate(layoutInflater).also {
            it.imageView.setImageResource(R.drawable.ic_empty_list)
            it.tv.setText(TextHelper.decrypt(getString(R.string.empty_list_tip)))
        }
    }

    /**
     * Returns the simple class name joined to itself, so "Foo" becomes "FooFoo", and an empty name
     * stays empty.
     */
    private fun doubledSimpleName(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    override fun onFinishSetup() {}


    /**
     * Selection is stored in each item's selected flag, while allChecked is a separate flag that
     * starts as true.
     */
    class ListAdapter : BaseQuickAdapter<JunkCleanViewModel.AppItem, BaseViewHolder>(R.layout.item_junk_app) {
        var allChecked = true
        override fun convert(helper: BaseViewHolder, item: JunkCleanViewModel.AppItem) {
            //设置图标
            helper.getView<ImageView>(R.id.ivChecked).setImageResource(if (item.selected) R.drawable.ic_checked else R.drawable.ic_unchecked)
            helper.setText(R.id.tvName, item.name)
            // An image is set in both branches, so a recycled holder never keeps the previous
            // row's icon.
            if (item.icon == null) {
                helper.setImageResource(R.id.imageView2, R.drawable.ic_app_placeholder)
            } else {
                helper.setImageDrawable(R.id.imageView2, item.icon)
            }
        }

        fun getCheckedCount(): Int {
            return data.count { it.selected }
        }

        fun getCheckedItems(): List<JunkCleanViewModel.AppItem> {
            return data.filter { it.selected }
        }

        /**
         * The direction comes from the allChecked flag, not from the items. If one item of five is
         * unchecked, allChecked is false, so this call checks all five.
         */
        fun toggleAll() {
            if (allChecked) {
                allChecked = false
                data.forEach { it.selected = false }
                notifyDataSetChanged()
            } else {
                allChecked = true
                data.forEach { it.selected = true }
                notifyDataSetChanged()
            }
        }

        /**
         * The position is an index into data. The adapter's row index is shifted by the header
         * count, so with one header, data index 0 refreshes row 1.
         */
        fun toggleItem(position: Int) {
            try {
                data[position].toggleSelected()
                notifyItemChanged(position + headerLayoutCount)
                allChecked = getCheckedCount() == data.size
                // With no items, 0 checked equals size 0, so the flag is forced to false here.
                if (allChecked && data.size == 0) allChecked = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun isAllChecked() = allChecked

    }

    private val itemAdapter: ListAdapter by lazy { ListAdapter() }

    override fun onAfterBind() {
        // The fragment is the lifecycle owner, a null list is loaded as empty, and every emission
        // triggers refreshUi.
        viewModel.dataLiveData.observe(this) {
            itemAdapter.setList(it ?: arrayListOf())
            refreshUi()
        }
    }

    override fun bindViews() {
        binding.titleBar.setTitle(getString(R.string.junk_clean_title))
        binding.titleBar.setLeftClick {
            if (isAdded) requireActivity().onBackPressed()
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        ViewUtils.disableChangeAnimations(binding.recycler)
        binding.recycler.adapter = itemAdapter
        itemAdapter.setOnItemClickListener { _, _, position ->
            itemAdapter.toggleItem(position)
            refreshUi()
        }
        itemAdapter.addHeaderView(checkAllBinding.root)
        itemAdapter.setEmptyView(emptyBinding.root)

        // The clickDelay tag is stored on the view for ViewUtils.shouldTriggerClick, and the
        // listener below returns early when that check fails.
        checkAllBinding.ivChecked.setTag(R.id.clickDelay, 500L)


        checkAllBinding.ivChecked.setOnClickListener {
            if (!ViewUtils.shouldTriggerClick(it)) return@setOnClickListener
            itemAdapter.toggleAll()
            refreshUi()
        }

        binding.btnDelete.setTag(R.id.clickDelay, 500L)


        binding.btnDelete.setOnClickListener {
            if (!ViewUtils.shouldTriggerClick(it)) return@setOnClickListener
            // A non-empty list with nothing checked never reaches here, because refreshUi hides
            // bottomGroup in that case.
            if (itemAdapter.data.size > 0) {
                confirmClean()
            } else {
                if (isAdded && requireActivity() is LifecycleCallbacks) {
                    (requireActivity() as LifecycleCallbacks).stop()
                }
            }
        }
    }

    /**
     * There are three states. Items with some checked shows the delete bar and copies the checked
     * count into viewModel.position, for example 2 of 5. Items with none checked hides the bar. No
     * items shows the bar with the empty-list label and empty colours.
     */
    fun refreshUi() {
        val checked = itemAdapter.getCheckedCount()
        val total = itemAdapter.data.size
        pause()
        if (total > 0) {
            if (checked > 0) {
                binding.bottomGroup.setVisibility(View.VISIBLE)
                viewModel.position = itemAdapter.getCheckedCount()
                binding.btnDelete.text =
                    TextHelper.decrypt(getString(R.string.delete_checked))
            } else {
                pause()
                binding.bottomGroup.setVisibility(View.GONE)
            }
            // This icon follows the adapter's allChecked flag, which toggleItem and toggleAll keep
            // up to date.
            checkAllBinding.ivChecked.setImageResource(if (itemAdapter.isAllChecked()) R.drawable.ic_checked else R.drawable.ic_unchecked)
            //变色TitleBar
            binding.titleBar.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(78, 32, 45, 92, 87, 84, 83), byteArrayOf(0))))
            headerBinding.root.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(78, 32, 45, 92, 87, 84, 83), byteArrayOf(0))))
        } else {
            // The bar stays visible so the empty-state button can still be pressed; pressing it
            // calls stop() on the host.
            binding.bottomGroup.setVisibility(View.VISIBLE)
            binding.btnDelete.setText(getString(R.string.btn_empty_list))
            binding.titleBar.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.title_bar_empty_bg
                )
            )
            headerBinding.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.title_bar_empty_bg
                )
            )
        }
        // This shows the total number of items, not the checked count; with 5 items and 2 checked
        // it shows "5".
        headerBinding.tvJunkSize.setText(itemAdapter.data.size.toString())
        headerBinding.tvResult.setText(TextHelper.decrypt(getString(R.string.junk_result)))
    }

    fun confirmClean() {
        // The host's start() runs before validateItems receives a freshly filtered list of the
        // checked items.
        if (isAdded && requireActivity() is LifecycleCallbacks) {
            (requireActivity() as LifecycleCallbacks).start()
        }
        viewModel.validateItems(itemAdapter.getCheckedItems())
        pause()
    }

    // Empty loop; has no effect.
    private fun pause() {
        for (index in 0 until 71) {
        }
    }

    fun simpleNameDoubled(): String {
        // The result of this call is discarded, and the same doubled name is computed again below.
        doubledSimpleName()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    /**
     * Scoping the view model to the activity lets it be shared with anything else that uses the
     * activity as its store owner.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()
}
