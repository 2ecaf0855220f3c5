/*
 * Shows the host activity's list of app items as a checkable list and lets the user act on the
 * checked ones. Each emission of viewModel.dataLiveData replaces the adapter's data and then calls
 * refreshUi. Row clicks, the check-all icon and the delete button all change selection or act on
 * it, and each change is followed by refreshUi. Selection lives in each item's selected flag plus
 * the adapter's allSelected flag. Deleting hands the checked items to the activity-scoped view
 * model and signals the activity through LifecycleCallbacks.
 */
package app.junk.clean.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ui.base.BaseViewModelFragment
import outside.trigger.core.StringDecoder
import app.ui.util.ViewBindingDelegate
import app.ui.util.ViewUtils
import ralritro.rlmkexe.TextDecryptor as CipherHelper
import ralritro.rlmkexe.LifecycleCallbacks
import app.main.ui.compress.image.AppListViewModel as JunkCleanViewModel
import appcore.ui.main.databinding.CheckItemBinding as CheckAllBinding
import turbo.aka.megatron.databinding.LayoutEmptyBinding
import app.main.ui.databinding.JunkResultBinding as HeaderBinding
import appcore.feature.ui.databinding.DeleteListBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import turbo.aka.megatron.R

/**
 * The view model type comes from the base class, and getViewModelStoreOwner supplies the store
 * that holds it.
 */
class JunkCleanFragment2:BaseViewModelFragment<JunkCleanViewModel>(R.layout.reQkztamo2lfmezg) {

    /**
     * Builds DeleteListBinding for the fragment layout; the binding property below reads through
     * this delegate.
     */
    private val mainBindingDelegate = ViewBindingDelegate(DeleteListBinding::class.java)


    private fun busyWait50() { for (k in 0 until 50) { } }

    fun pauseShort() {
        doubledClassName()
        for (i in 0 until 69) { }
    }

    /**
     * Rebuilds the bottom bar, check-all icon, colors and header texts from the adapter's current
     * selection. Example: 3 items with 2 checked shows the bottom group, sets viewModel.position
     * to 2, and picks the icon from allSelected. With 0 items, the bottom group is shown with the
     * alternate delete label and the resource color is used.
     */
    fun refreshUi() {
        val checked = itemAdapter.countChecked()
        val total = itemAdapter.data.size
        pauseShort()
        busyWait50()
        if (total > 0) {
            busyWait50()
            if (checked > 0) {
                busyWait9()
                binding.bottomGroup.visibility = View.VISIBLE
                // viewModel.position receives the checked count, not a list index.
                viewModel.position = itemAdapter.countChecked()
                val deleteButton = binding.btnDelete
                busyWait50()
                busyWait50()
                pauseShort()
                busyWait9()
                doubledClassName()
                val deleteLabel = getString(R.string.sfwtamo2slkclk)
                doubledClassName()
                busyWait9()
                pauseShort()
                doubledClassName()
                doubledClassName()
                // The button label is stored encrypted in resources and only becomes readable
                // after CipherHelper.decrypt.
                deleteButton.text = CipherHelper.decrypt(deleteLabel)
                doubledClassName()
                busyWait50()
                busyWait9()
            } else {
                val bottomGroup = binding.bottomGroup
                busyWait62()
                bottomGroup.visibility = View.GONE
                pauseShort()
            }

            val checkIcon: Int
            // These are the same two drawables ListAdapter.convert uses for selected and
            // unselected rows, so the header and the rows look alike.
            if (itemAdapter.allSelected) {
                pauseShort()
                checkIcon = R.drawable.sDnmmEOtamo2dbknrdz
                busyWait50()
                doubledClassName()
                busyWait9()
                busyWait62()
                busyWait50()
            } else {
                checkIcon = R.drawable.sDnmmEOtamo2dbknrel
                pauseShort()
                pauseShort()
                busyWait62()
                busyWait62()
            }
            checkAllBinding.ivChecked.setImageResource(checkIcon)
            busyWait9()

            busyWait62()
            busyWait50()
            val step14 = ByteArray(1)
            pauseShort()
            val step15 = ByteArray(7)
            step15[0] = 78
            step15[1] = 32
            step15[2] = 45
            step15[3] = 92
            step15[4] = 87
            step15[5] = 84
            step15[6] = 83
            busyWait9()
            doubledClassName()
            doubledClassName()
            doubledClassName()
            busyWait62()
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
            // color string.
            binding.titleBar.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(step15, step14)))

            pauseShort()
            pauseShort()
            doubledClassName()
            busyWait50()
            busyWait9()
            busyWait9()
            pauseShort()
            headerBinding.root.setBackgroundColor(
                Color.parseColor(
                    StringDecoder.decodeString(byteArrayOf(78, 32, 45, 92, 87, 84, 83), byteArrayOf(0))
                )
            )

            busyWait50()
        } else {
            // The bottom group stays visible even when the list is empty. A delete click then
            // reaches the empty-list branch and calls stop on the activity.
            binding.bottomGroup.visibility = View.VISIBLE
            busyWait50()
            busyWait50()
            val deleteButton = binding.btnDelete
            busyWait62()
            busyWait50()
            deleteButton.setText(getString(R.string.sTZRjaitamo2slkdkm))
            busyWait9()
            busyWait50()
            busyWait50()
            busyWait9()
            doubledClassName()
            binding.titleBar.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.rgBGmCtamo2clklci
                )
            )
            headerBinding.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.rgBGmCtamo2clklci
                )
            )
            busyWait62()
            doubledClassName()
        }

        // cập nhật text junk size
        headerBinding.tvJunkSize.text = itemAdapter.data.size.toString()
        pauseShort()

        // tvResult trạng thái kết quả
        busyWait50()
        busyWait50()
        val resultText = getString(R.string.sfwtamo2slkclq)
        busyWait50()
        pauseShort()
        pauseShort()
        busyWait62()
        busyWait9()
        busyWait62()
        headerBinding.tvResult.text = CipherHelper.decrypt(resultText)
        busyWait50()
        busyWait50()
    }


    /**
     * This is valid only while the fragment's view exists; the header binding below reads it on
     * first use.
     */
    private val binding: DeleteListBinding by mainBindingDelegate


    /**
     * On first access this inflates into headerContainer and attaches there, so the first read
     * must happen after the view exists.
     */
    private val headerBinding: HeaderBinding by lazy {
        HeaderBinding.inflate(layoutInflater, binding.headerContainer, true)
    }
    /**
     * Inflated without a parent, because bindViews adds its root to the adapter as a header row.
     */
    private val checkAllBinding: CheckAllBinding by lazy {
        CheckAllBinding.inflate(layoutInflater)
    }
    /**
     * The empty view gets its image and decrypted text once, at first access.
     */
    private val emptyBinding: LayoutEmptyBinding by lazy {
        LayoutEmptyBinding.inflate(layoutInflater).apply {
            imageView.setImageResource(R.drawable.sDnmmEOtamo2dbknrkd)
            tv.text =
                CipherHelper.decrypt(getString(R.string.sfwtamo2slkclr))

        }
    }

    private val itemAdapter by lazy { ListAdapter() }


    /**
     * Returns the class's simple name twice in a row, for example
     * JunkCleanFragment2JunkCleanFragment2. An empty name gives an empty result.
     */
    fun doubledClassName(): String {
        val step22 = javaClass.simpleName
        return if (step22.isEmpty()) {
            step22
        } else step22 + step22
    }

    override fun bindViews() {
        // Title bar
        val titleText = getString(R.string.sfwtamo2slkddh)
        doubledClassName()
        busyWait50()
        busyWait50()
        busyWait62()
        busyWait9()
        busyWait50()
        binding.titleBar.setTitle(
            CipherHelper.decrypt(titleText)
        )
        busyWait50()
        busyWait9()
        busyWait50()
        busyWait62()
        busyWait62()
        // The isAdded check keeps requireActivity from throwing if a click arrives after the
        // fragment is detached.
        binding.titleBar.setLeftClick {
            if (isAdded) requireActivity().onBackPressed()
        }
        pauseShort()
        busyWait9()
        // RecyclerView
        binding.recycler.apply {
            busyWait50()
            doubledClassName()
            layoutManager = LinearLayoutManager(requireContext())
            pauseShort()
            pauseShort()
            busyWait50()
            pauseShort()
            busyWait9()
            busyWait50()
            busyWait62()
            doubledClassName()
            busyWait62()
            busyWait9()
            busyWait50()
            ViewUtils.disableChangeAnimations(this)
            busyWait50()
            busyWait50()
            // gán adapter
            adapter = itemAdapter
            busyWait62()
            // position is used as an index into data. toggleItem adds the header count itself when
            // it notifies the change.
            itemAdapter.setOnItemClickListener { _, _, position ->
                itemAdapter.toggleItem(position)
                refreshUi()
            }
            val listAdapter = itemAdapter
            pauseShort()
            pauseShort()
            pauseShort()
            busyWait50()
            busyWait50()
            pauseShort()
            pauseShort()
            busyWait62()
            busyWait50()
            // Once the header is added, adapter rows are shifted by headerLayoutCount from data
            // indices.
            listAdapter.addHeaderView(checkAllBinding.root)
            busyWait9()
            doubledClassName()
            busyWait9()
            busyWait50()
            pauseShort()
            busyWait50()
            pauseShort()
            busyWait62()
            listAdapter.setEmptyView(emptyBinding.root)
            busyWait9()
        }

        val clickDelay = 500L

        // Checkbox tất cả
        checkAllBinding.ivChecked.apply {
            doubledClassName()
            busyWait9()
            busyWait50()
            pauseShort()
            // The 500 ms value is stored under R.id.clickDelay, and the listener only acts when
            // ViewUtils.shouldTriggerClick(it) returns true.
            setTag(R.id.clickDelay, clickDelay)
            doubledClassName()
            pauseShort()
            doubledClassName()
            doubledClassName()
            busyWait62()
        }.setOnClickListener {
            if (ViewUtils.shouldTriggerClick(it)) {
                itemAdapter.toggleAll()
                refreshUi()
            }
        }

        // Nút xóa
        busyWait9()
        binding.btnDelete.apply {
            pauseShort()
            setTag(R.id.clickDelay, clickDelay)
            busyWait9()
            busyWait62()
            busyWait9()
            busyWait62()
            doubledClassName()
            busyWait9()
            busyWait50()
        }.setOnClickListener {
            if (ViewUtils.shouldTriggerClick(it)) {
                // With items present, this goes to confirmClean even when none are checked. With
                // no items, the activity's stop is called, but only when it implements
                // LifecycleCallbacks.
                if (itemAdapter.data.size > 0) {
                    confirmClean()
                } else {
                    if (isAdded && (requireActivity() is LifecycleCallbacks)) {
                        (requireActivity() as LifecycleCallbacks).stop()
                    }
                }
            }
        }
        doubledClassName()
        busyWait62()
        doubledClassName()
    }



    private fun busyWait62(){ for(xxx in 0 until 62){}}
    fun busyWait9(){ for(yyy in 0 until 9){}}


    /**
     * The fragment is the lifecycle owner, so updates stop once it is destroyed. A null emission
     * becomes an empty list, which refreshUi treats as the empty state.
     */
    override fun onAfterBind() {
        viewModel.dataLiveData.observe(this) { newData ->
            itemAdapter.setList(newData ?: ArrayList())
            refreshUi()
        }
    }


    /**
     * start is sent only when the fragment is added and the activity implements
     * LifecycleCallbacks. validateItems runs in every case, with the checked items taken at the
     * moment of the click.
     */
    fun confirmClean() {
        if (isAdded) {
            pauseShort()
            busyWait62()
            val hasCallbacks = requireActivity() is LifecycleCallbacks
            busyWait50()
            busyWait50()
            doubledClassName()
            if (hasCallbacks) {
                busyWait50()
                val activity = requireActivity()
                doubledClassName()
                busyWait9()
                pauseShort()
                busyWait62()
                busyWait62()
                val callbacks = activity as LifecycleCallbacks
                busyWait50()
                callbacks.start()
                doubledClassName()
                busyWait50()
            }
        }

        busyWait9()
        viewModel.validateItems(itemAdapter.getCheckedItems())
        busyWait62()
        busyWait9()
    }


    /**
     * Holds the AppItem rows; selection is kept in each item's mutable selected flag.
     */
    class ListAdapter:BaseQuickAdapter<JunkCleanViewModel.AppItem, BaseViewHolder>(R.layout.reQkztamo2lfmfak) {

        override fun convert(holder: BaseViewHolder, item: JunkCleanViewModel.AppItem) {
            holder.getView<ImageView>(R.id.ivChecked).setImageResource(
                if (item.selected) R.drawable.sDnmmEOtamo2dbknrdz
                else R.drawable.sDnmmEOtamo2dbknrel
            )
            holder.setText(R.id.tvName, item.name)
            // Items without an icon fall back to a fixed drawable, so a recycled row never keeps
            // the previous item's image.
            if (item.icon==null){
                holder.setImageResource(R.id.imageView2, R.drawable.sDnmmEOtamo2dbknrml)
            }else{
                holder.setImageDrawable(R.id.imageView2, item.icon)
            }
        }

        /**
         * This starts true and is changed only by toggleAll and toggleItem. setList does not
         * recompute it.
         */
        var allSelected = true

        /**
         * This counts by scanning all data, so each call costs one pass over the list.
         */
        fun countChecked() = data.count { it.selected }

        fun getCheckedItems(): List<JunkCleanViewModel.AppItem> = data.filter { it.selected }


        /**
         * Flips the flag and forces every item to match. Example: 3 items with 1 checked and the
         * flag false ends with all 3 selected and the flag true.
         */
        fun toggleAll() {
            if (allSelected) {
                allSelected = false
                data.forEach { it.selected = false }
                notifyDataSetChanged()
            } else {
                allSelected = true
                data.forEach { it.selected = true }
                notifyDataSetChanged()
            }
        }

        // Xử lý toggle từng item
        fun toggleItem(position: Int) {
            // With one header, data index 2 is notified as adapter row 3. The flag becomes true
            // only when every item is checked and the list is non-empty. An out-of-range position
            // throws, is printed, and leaves the state as it was.
            try {
                val item = data[position]
                item.toggleSelected()
                notifyItemChanged(headerLayoutCount + position)
                allSelected = countChecked() == data.size && data.size > 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Scoping the view model to the activity shares it with the activity's other users and keeps
     * it alive across this fragment's recreation.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()
}
