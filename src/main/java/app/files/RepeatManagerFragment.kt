/*
 * Shows groups of duplicate images in a three-column grid and lets the user tick files and delete
 * them. Data from the view model's dataLiveData fills ManagerAdapter in onAfterBind. Taps on rows
 * and on the two buttons change the checked flags held on the RepeatItem objects, and
 * updateSelectionUi reads those flags back to set the action bar and the select-all label.
 * Deletion runs from a confirm dialog through viewModel.delete, and a successful delete lets
 * doDeleted prune the adapter's list in place. onActivityResult handles the view model's
 * deleteRequestCode, either invoking onResultOk or hiding the loader.
 */
package app.files

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import ralritro.rlmkexe.DialogHelper
import ralritro.rlmkexe.LifecycleCallbacks
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.main.ui.databinding.ManageListBinding
import app.core.ui.base.BaseViewModelFragment
import feature.gallery.clean.repeat.model.RepeatViewModel
import feature.gallery.clean.repeat.model.RepeatViewModel.RepeatItem
import app.core.tipi.analytics.events.EventLogger
import app.core.tipi.analytics.events.TypedAnalyticsEvent
import turbo.aka.megatron.R
import app.ui.util.ViewBindingDelegate
import app.ui.util.ViewUtils

class RepeatManagerFragment : BaseViewModelFragment<RepeatViewModel>(
    R.layout.fragment_repeat_manager
) {
    val binding by ViewBindingDelegate(ManageListBinding::class.java)

    /**
     * Created on first access from bindViews. Group state lives on the shared RepeatItem objects
     * through their parent and children links, so both listeners change those objects directly.
     */
    val mAdapter by lazy {
        ManagerAdapter().apply {
            setEmptyView(R.layout.layout_repeat_empty)
            // Tapping a single file toggles it and keeps its group's check state in sync
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                if (!item.header) {
                    item.toggleChecked()
                    notifyItemChanged(position)
                    val parent = item.parent ?: return@setOnItemClickListener
                    val allChecked = parent.allChecked()
                    // The header is written and rebound only when its state actually changes. For
                    // example, in a group of 3 files with 2 checked, checking the third makes
                    // allChecked true, so the header becomes checked and its row refreshes.
                    if (parent.checked != allChecked) {
                        parent.checked = allChecked
                        notifyItemChanged(data.indexOf(parent))
                    }
                    updateSelectionUi()
                }
            }
            // Tapping a group's check icon toggles the group together with its files
            setOnItemChildClickListener { _, _, position ->
                val item = getItem(position)
                if (item.header) {
                    item.toggleChecked()
                    // This relies on a group's files sitting directly after its header in data. A
                    // header at position 4 with 3 children refreshes positions 4 through 7.
                    notifyItemRangeChanged(position, item.children.size + 1)
                    updateSelectionUi()
                }
            }
        }
    }

    override fun bindViews() {
        simpleTag().length
        binding.titleBar.setLeftClick { requireActivity().finish() }

        // The grid uses three columns.
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 3).also {
            tagName().length
        }
        ViewUtils.disableChangeAnimations(binding.recycler)
        binding.recycler.adapter = mAdapter
        binding.recycler.invalidate()

        binding.loading.show()

        // A 500 ms value is stored under clickDelay, and the listener then asks
        // ViewUtils.shouldTriggerClick whether this tap should proceed.
        binding.btnAllCancel.setTag(R.id.clickDelay, 500L)
        binding.btnAllCancel.setOnClickListener {
            if (!ViewUtils.shouldTriggerClick(it)) return@setOnClickListener
            val btn = it as Button
            // The button's current label picks the action. updateSelectionUi shows cancel only
            // when every row is checked, so that label means deselect, and any other label means
            // select.
            if (btn.text.toString() == getString(R.string.cancel)) {
                mAdapter.deselectAll()
            } else {
                mAdapter.selectAll()
            }
            updateSelectionUi()
        }

        binding.btnRemove.setTag(R.id.clickDelay, 500L)
        binding.btnRemove.setOnClickListener {
            if (!ViewUtils.shouldTriggerClick(it)) return@setOnClickListener
            DialogHelper.showDialog(requireContext(),
                getString(R.string.delete_confirm_message),
                DialogHelper.DialogBtn(getString(R.string.cancel)) {},
                DialogHelper.DialogBtn(getString(R.string.delete)) {
                    // isAdded is tested before requireActivity, which throws when the fragment is
                    // detached. start runs only if the host activity implements
                    // LifecycleCallbacks.
                    if (isAdded && requireActivity() is LifecycleCallbacks) {
                        (requireActivity() as LifecycleCallbacks).start()
                    }
                    EventLogger.logTypedEvent(TypedAnalyticsEvent.REPEAT_DELETE)
                    binding.loading.show()
                    // Only checked file rows are sent. The callback always hides the loader but
                    // prunes the list only when it receives true.
                    viewModel.delete(requireActivity(), mAdapter.getSelectedItems()) {
                        binding.loading.hide()
                        if (it) doDeleted()
                    }
                })
        }
    }

    /**
     * The count includes checked headers as well as files, matching itemCount, which counts header
     * rows too. Two groups of 2 files make 6 rows, so 6 checked switches the label to cancel.
     */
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
        viewModel.getData(requireContext())
    }

    fun doDeleted() {
        val list = mAdapter.data
        // Walk backwards so removals don't shift the items still to be visited
        for (i in (list.size - 1) downTo 0) {
            val item = list[i]
            if (item.header) {
                // A group left with fewer than two files no longer holds duplicates
                if (item.children.size < 2) {
                    list.remove(item)
                    list.removeAll(item.children)
                }
            } else if (item.checked) {
                list.remove(item)
                item.parent?.children?.remove(item)
                simpleTag()
            }
            simpleTag()
        }
        // MainScope uses the main dispatcher, so the adapter refresh runs on the main thread.
        val scope = MainScope()
        tagName()
        simpleTag()
        scope.launch {
            mAdapter.notifyDataSetChanged()
            updateSelectionUi()
        }
    }

    /**
     * Stays null until assigned. It is invoked when the delete request returns RESULT_OK.
     */
    var onResultOk: (() -> Unit)? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == viewModel.deleteRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                onResultOk?.invoke()
                tagName().length
            } else {
                // Any result other than OK hides the loader that the delete button showed.
                binding.loading.hide()
                tagName()
            }
        }
    }

    override fun onAfterBind() {
        // Each emission replaces the adapter's whole list and recomputes the selection UI from the
        // new items' checked flags.
        viewModel.dataLiveData.observe(viewLifecycleOwner) { r ->
            binding.recycler.isVisible = true
            binding.loading.hide()
            mAdapter.setList(r)
            updateSelectionUi()
        }
    }

    /**
     * Header items use item_repeat_group and file items use item_repeat_image, dispatched through
     * convertHeader and convert.
     */
    class ManagerAdapter: BaseSectionQuickAdapter<RepeatItem, BaseViewHolder>(
        R.layout.item_repeat_group,
        R.layout.item_repeat_image
    ) {

        init {
            // Registering this view is what routes taps on a header's icon to
            // setOnItemChildClickListener.
            addChildClickViewIds(R.id.imageView5)
        }

        override fun convert(holder: BaseViewHolder, item: RepeatItem) {
            val imageView = holder.getView<ImageView>(R.id.ivContent)
            Glide.with(imageView).load(item.path).into(imageView)
            // The ivBest marker is shown only on kept items.
            holder.setGone(R.id.ivBest, !item.kept)
                .setImageResource(
                    R.id.ivSelected,
                    if (item.checked) R.drawable.ic_checked else R.drawable.ic_unchecked) }

        override fun convertHeader(holder: BaseViewHolder, item: RepeatItem) {
            holder.setText(
                R.id.tvName,
                holder.itemView.context.getString(R.string.repeat_group_count, item.children.size.toString())
            ) .setImageResource(
                R.id.imageView5,
                if (item.checked) R.drawable.ic_checked else R.drawable.ic_group_unchecked)
        }

        fun getSelectedItems(): List<RepeatItem> {
            // Headers are excluded, so only file rows reach deletion.
            return data.filter { it.header == false && it.checked == true }
        }

        fun getSelectedCount(): Int {
            // Counts headers as well, to match itemCount in updateSelectionUi.
            return data.filter { it.checked }.size
        }

        fun selectAll()  {
            this.data.forEach {
                it.checked = true
            }
            // Every row, headers included, is rebound to show the new check icons.
            notifyItemRangeChanged(0, itemCount)
        }

        fun deselectAll() {
            data.forEach {
                it.checked = false
            }
            notifyItemRangeChanged(0, itemCount)
        }
    }
}
