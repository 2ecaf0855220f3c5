/*
 * Shows the images that can be compressed as a selectable four-column grid, built on
 * BaseSelectFragment. The base class takes this fragment's title, adapter, layout manager, delete
 * label and confirmation step. Confirming opens BannerPreviewDialog, whose callback logs an event,
 * runs the base class's onConfirm, and then starts compression through the shared view model.
 * Selection is cleared once the view model's compression status is null, finished or failed.
 */
package sylano.ejzyk.frics.ratio

import app.core.tipi.analytics.events.EventLogger as EventTracker
import app.core.tipi.analytics.events.TypedAnalyticsEvent as TrackEvent
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.storagestats.BaseSelectFragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import turbo.aka.megatron.R
import outside.trigger.core.StringDecoder
import app.main.ui.compress.image.ImageCompressViewModel
import app.main.ui.compress.image.ImageCompressViewModel.CompressState
import app.main.ui.compress.image.ImageCompressViewModel.CompressedItem

class ImageCompressFragment : BaseSelectFragment<CompressedItem, ImageCompressViewModel>() {

    /**
     * Lazy, so every call to createAdapter returns this same adapter instance.
     */
    val itemAdapter by lazy { ListAdapter() }

    override fun getTitle(): String = getString(R.string.sTZRjaitamo2slkdlc)

    override fun createAdapter(): BaseSelectFragment.SimpleAdapter<CompressedItem> = itemAdapter

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Four columns, so each row holds four thumbnails.
        return GridLayoutManager(requireContext(), 4)
    }

    override fun getDeleteLabel(count: Int): CharSequence {
        // The selected count fills the format argument of the string resource, for example 3 gives
        // the plural-free label with "3".
        return getString(R.string.sEsJstamo2slkdwe, count)
    }

    override fun confirmDelete(onConfirm: () -> Unit) {
        val dialog = BannerPreviewDialog()
        // Once confirmed in the dialog, log the event and compress the chosen items
        dialog.confirmCallback = { items, overwrite ->
            EventTracker.logTypedEvent(TrackEvent.COMPRESS_CONFIRM)
            onConfirm()
            viewModel.compress(dialog.requireContext(), items, overwrite)
        }
        // Uses childFragmentManager, so the dialog is tied to this fragment and not to the
        // activity.
        dialog.show(
            childFragmentManager,
            StringDecoder.decodeString(byteArrayOf(29, 20, 14, 25, 7, 2, 29), byteArrayOf(0))
        )
    }

    override fun onAfterBind() {
        super.onAfterBind()
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not register it twice.
        viewModel.compressStatementLiveData.observe(viewLifecycleOwner, Observer { status ->
            if (status == null || status.state == CompressState.FINISHED || status.state == CompressState.FAILED) {
                clearSelection()
            }
        })
    }

    class ListAdapter : BaseSelectFragment.SimpleAdapter<CompressedItem>(R.layout.reQkztamo2lfmf_i) {
        override fun convert(holder: BaseViewHolder, item: CompressedItem) {
            // The selected flag picks one of two indicator drawables, so redrawing a row reflects
            // a toggle.
            holder.setImageResource(
                R.id.ivSelected,
                if (item.selected) R.drawable.sDnmmEOtamo2dbknrjf else R.drawable.sDnmmEOtamo2dbknrlg
            )

            val imageView = holder.getView<ImageView>(R.id.ivContent)
            // Glide with the ImageView follows that view's lifecycle and loads the thumbnail from
            // the item's path.
            Glide.with(imageView)
                .load(item.path)
                .into(imageView)

            holder.setText(R.id.tvSize, item.sizeLabel)
        }
    }
}
