/*
 * Shows a full-screen dialog with a gallery-style banner of the selected images, plus each image's
 * current size and an estimated compressed size. initViews observes the activity-scoped view model
 * and keeps only the items marked selected. It feeds them to the banner and fills the size labels.
 * The dialog dismisses itself when nothing is selected or loading fails. Changing pages refreshes
 * the size labels. The continue button passes the selected list and the checkbox state to
 * confirmCallback, then closes.
 */
package sylano.ejzyk.frics.ratio

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider

import app.ui.util.ViewUtils

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener

import base.ui.dialog.fragment.BaseDialogFragment

import app.main.ui.compress.image.ImageCompressViewModel as PreviewViewModel

import ralritro.rlmkexe.SizeFormatter


import app.core.ui.common.StatusObserver

import outside.trigger.core.StringDecoder

import app.main.ui.databinding.SizeCompareBinding as DialogBannerPreviewBinding

import turbo.aka.megatron.R

class BannerPreviewDialog :
    BaseDialogFragment() {

    private lateinit var binding: DialogBannerPreviewBinding
    /**
     * Scoped to the activity rather than this fragment, so it shares the view model instance the
     * hosting activity and its other fragments obtain.
     */
    private val mViewModel: PreviewViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PreviewViewModel::class.java)
    }
    private val bannerAdapter: ItemAdapter by lazy {
        ItemAdapter()
    }
    /**
     * Invoked at most once per continue click. Its list argument is the filtered selection and may
     * be null if no data arrived yet.
     */
    var confirmCallback: ((List<PreviewViewModel.CompressedItem>?, Boolean) -> Unit)? = null

    private var selectedItems: List<PreviewViewModel.CompressedItem>? = null

    class ItemAdapter :
        BannerImageAdapter<PreviewViewModel.CompressedItem>(
            null
        ) {

        /**
         * Holder is nullable in this signature, so nothing is bound when it is null. A null item
         * passes a null path to Glide.
         */
        override fun onBindView(
            holder: BannerImageHolder?,
            item: PreviewViewModel.CompressedItem?,
            position: Int,
            pageSize: Int
        ) {
            if (holder != null) {
                holder.imageView.apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setBackgroundColor(
                        Color.parseColor(
                            StringDecoder.decodeString(
                                byteArrayOf(), byteArrayOf()
                            )
                        )
                    )
                }
                Glide.with(holder.itemView).load(item?.path)
                    .into(holder.imageView)
            }
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.dialog_banner_preview
    }

    override fun initView(view: View) {
        binding = DialogBannerPreviewBinding.bind(view)
        binding.titleBar.setLeftClick {
            dismiss()
        }
        binding.banner.setAdapter(bannerAdapter)
            .setBannerGalleryEffect(
                requireContext().resources.getDimensionPixelOffset(R.dimen.banner_gallery_item_width),
                requireContext().resources.getDimensionPixelOffset(R.dimen.banner_gallery_page_margin),
                1.0f
            )
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // Looks up the item for the new page in the adapter's data, keeping the size
                    // labels in step with the visible image.
                    showSizes(bannerAdapter.getData(position))
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        (binding.btnContinue.apply {
            // The 500L value is stored on the button under R.id.clickDelay before the listener is
            // attached, so it is present from the first click onward.
            setTag(
                R.id.clickDelay,
                500L
            )
        }).setOnClickListener {
            // ViewUtils.shouldTriggerClick decides whether this click counts. When it returns
            // false, the callback is not invoked and the dialog stays open.
            if (!ViewUtils.shouldTriggerClick(it))
                return@setOnClickListener
            // The second argument is true when the checkbox is unchecked and false when it is
            // checked.
            confirmCallback?.invoke(selectedItems, !binding.checkbox.isChecked)
            dismiss()
        }
    }

    /**
     * onSuccess writes to binding, so this observer relies on initView having bound the layout
     * first.
     */
    override fun initViews() {
        mViewModel.getData().observe(viewLifecycleOwner, object : StatusObserver<List<PreviewViewModel.CompressedItem>> {
            override fun onSuccess(
                data: List<PreviewViewModel.CompressedItem>,
                text: String?
            ) {
                // Only items whose selected flag is true are kept. For example, 5 items with 2
                // selected yield a list of 2.
                selectedItems = data?.filter {
                    it.selected
                }
                // With nothing to preview, the dialog closes instead of showing an empty banner.
                if(selectedItems.isNullOrEmpty()) {
                    dismiss()
                    return
                }
                binding.banner.setDatas(selectedItems)
                // Fills the labels for the first page straight away. Later pages are handled by
                // onPageSelected.
                showSizes(selectedItems!![0])
            }

            override fun onLoading() {}

            override fun onError(
                data: List<PreviewViewModel.CompressedItem>,
                text: String?
            ) {
                dismiss()
            }
        })
    }

    override fun configureWindow(window: Window?) {
        window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
        }
    }

    private fun showSizes(item: PreviewViewModel.CompressedItem) {
        val sizeBefore = SizeFormatter.splitSize(item.fileSize())
        // Estimated size after compression: 40% of the original
        val sizeAfter = SizeFormatter.splitSize((item.fileSize().toFloat()*0.4f).toLong())
        // Element 0 of the split result goes to the number view and element 1 to the unit view.
        binding.tvSizeBefore.text = sizeBefore[0]
        binding.tvSizeUnitBefore.text = sizeBefore[1]
        binding.tvSizeAfter.text = sizeAfter[0]
        binding.tvSizeUnitAfter.text = sizeAfter[1]
    }
}
