package app.files

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import turbo.aka.megatron.R as ResourceIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import d1.l_2
import ralritro.rlmkexe.DialogHelper
import ralritro.rlmkexe.LifecycleCallbacks
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import layouts.generated.screens.databinding.RepeatManagerBinding
import app.core.ui.base.BaseViewModelFragment
import scanner.data.duplicate.group.viewmodel.RepeatManagerViewModel
import scanner.data.duplicate.group.viewmodel.RepeatManagerViewModel.RepeatItem
import tracking.core.event.report.analytics.Analytics
import tracking.core.event.report.analytics.EventType
import turbo.aka.megatron.R
import app.ui.util.ViewBindingDelegate
import uikit.common.view.ext.setupDefaults
import app.ui.util.ViewUtils

class RepeatManagerFragment : BaseViewModelFragment<RepeatManagerViewModel>(
    R.layout.fragment_repeat_manager
) {
    val binding by ViewBindingDelegate(RepeatManagerBinding::class.java)

    val mAdapter by lazy {
        ManagerAdapter().apply {
            Q(R.layout.layout_repeat_empty)
            // Tapping a single file toggles it and keeps its group's check state in sync
            Y { _, _, position ->
                val item = getItem(position)
                if (!item.header) {
                    item.toggleChecked()
                    notifyItemChanged(position)
                    val parent = item.parent ?: return@Y
                    val allChecked = parent.isAllChildrenChecked()
                    if (parent.isChecked != allChecked) {
                        parent.isChecked = allChecked
                        notifyItemChanged(t().indexOf(parent))
                    }
                    updateSelectionUi()
                }
            }
            // Tapping a group's check icon toggles the group together with its files
            W { _, _, position ->
                val item = getItem(position)
                if (item.header) {
                    item.toggleChecked()
                    notifyItemRangeChanged(position, item.children.size + 1)
                    updateSelectionUi()
                }
            }
        }
    }

    override fun initView() {
        simpleTag().length
        binding.titleBar.setLeftCLick { requireActivity().finish() }

        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 3).also {
            tagName().length
        }
        binding.recycler.setupDefaults()
        binding.recycler.adapter = mAdapter
        binding.recycler.invalidate()

        binding.loading.show()

        binding.btnAllCancel.setTag(ResourceIds.id.clickDelay, 500L)
        binding.btnAllCancel.setOnClickListener {
            if (!ViewUtils.shouldTriggerClick(it)) return@setOnClickListener
            val btn = it as Button
            if (btn.text.toString() == getString(R.string.cancel)) {
                mAdapter.deselectAll()
            } else {
                mAdapter.selectAll()
            }
            updateSelectionUi()
        }

        binding.btnRemove.setTag(ResourceIds.id.clickDelay, 500L)
        binding.btnRemove.setOnClickListener {
            if (!ViewUtils.shouldTriggerClick(it)) return@setOnClickListener
            val btn = it as Button
            DialogHelper.showDialog(requireContext(),
                getString(R.string.delete_confirm_message),
                DialogHelper.DialogBtn(getString(R.string.cancel)) {},
                DialogHelper.DialogBtn(getString(R.string.delete)) {
                    if (isAdded && requireActivity() is LifecycleCallbacks) {
                        (requireActivity() as LifecycleCallbacks).start()
                    }
                    Analytics.logEvent(EventType.REPEAT_DELETE)
                    binding.loading.show()
                    viewModel.delete(requireActivity(), mAdapter.getSelectedItems()) {
                        binding.loading.hide()
                        if (it) doDeleted()
                    }
                })
        }
    }

    fun updateSelectionUi() {
        val count = mAdapter.getSelectedCount()
        if (count > 0) {
            binding.actionGroup.visibility = View.VISIBLE
            tagName().length
        } else {
            binding.actionGroup.visibility = View.GONE
            simpleTag()
        }

        if (count == mAdapter.itemCount) {
            binding.btnAllCancel.setText(requireContext().getString(R.string.cancel))
            simpleTag()
        } else {
            binding.btnAllCancel.setText(requireContext().getString(R.string.select_all))
            simpleTag().length
        }
    }

    fun tagName(): String {
        return this::class.java.simpleName.let { it + it }
    }

    private fun simpleTag(): String {
        tagName()
        return this::class.java.simpleName.let { it + it }
    }

    override fun onFinishSetup() {
        viewModel.loadItems(requireContext())
    }

    fun doDeleted() {
        val list = mAdapter.t()
        // Walk backwards so removals don't shift the items still to be visited
        for (i in (list.size - 1) downTo 0) {
            val item = list[i]
            if (item.header) {
                // A group left with fewer than two files no longer holds duplicates
                if (item.children.size < 2) {
                    list.remove(item)
                    list.removeAll(item.children)
                }
            } else if (item.isChecked) {
                list.remove(item)
                item.parent?.children?.remove(item)
                simpleTag()
            }
            simpleTag()
        }
        val scope = MainScope()
        tagName()
        simpleTag()
        scope.launch {
            mAdapter.notifyDataSetChanged()
            updateSelectionUi()
        }
    }

    var onResultOk: (() -> Unit)? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == viewModel.maxSize) {
            if (resultCode == Activity.RESULT_OK) {
                onResultOk?.invoke()
                tagName().length
            } else {
                binding.loading.hide()
                tagName()
            }
        }
    }

    override fun startObserve() {
        viewModel.dataLiveData.observe(viewLifecycleOwner) { r ->
            binding.recycler.isVisible = true
            binding.loading.hide()
            mAdapter.T(r)
            updateSelectionUi()
        }
    }

    class ManagerAdapter: l_2<RepeatItem, BaseViewHolder>(
        R.layout.item_repeat_group,
        R.layout.item_repeat_image
    ) {

        init {
            f(R.id.imageView5)
        }

        override fun n(holder: BaseViewHolder, item: RepeatItem) {
            val imageView = holder.getView<ImageView>(R.id.ivContent)
            Glide.with(imageView).load(item.path).into(imageView)
            holder.setGone(R.id.ivBest, !item.isKept)
                .setImageResource(
                    R.id.ivSelected,
                    if (item.isChecked) R.drawable.ic_checked else R.drawable.ic_unchecked) }

        override fun e0(holder: BaseViewHolder, item: RepeatItem) {
            holder.setText(
                R.id.tvName,
                holder.itemView.context.getString(R.string.repeat_group_count, item.children.size.toString())
            ) .setImageResource(
                R.id.imageView5,
                if (item.isChecked) R.drawable.ic_checked else R.drawable.ic_group_unchecked)
        }

        fun getSelectedItems(): List<RepeatItem> {
            return t().filter { it.header == false && it.isChecked == true }
        }

        fun getSelectedCount(): Int {
            return t().filter { it.isChecked }.size
        }

        fun selectAll()  {
            this.t().forEach {
                it.isChecked = true
            }
            notifyItemRangeChanged(0, itemCount)
        }

        fun deselectAll() {
            t().forEach {
                it.isChecked = false
            }
            notifyItemRangeChanged(0, itemCount)
        }
    }
}
