/*
 * Shows a grid of images to select, built on BaseSelectFragment, and deletes the selected ones.
 * The grid has three columns. ListAdapter binds each SuperImage: its checkbox follows the item's
 * selected flag, Glide loads the picture from its path, and the play icon is hidden. Deleting goes
 * through confirmDelete, which shows a two-button dialog. Confirming runs the caller's callback,
 * then asks the view model to delete the items the adapter has selected, then resets the delete
 * group. onActivityResult runs pendingAction only for the view model's delete request code with
 * RESULT_OK.
 */
package outside.trigger.core

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import ralritro.rlmkexe.DialogHelper
import norlavan.retwhym.rrnx.aasnkt.zxcefip.ImageViewModel
import app.storagestats.BaseSelectFragment

import turbo.aka.megatron.R

class MediaPickerFragment : BaseSelectFragment<ImageViewModel.SuperImage, ImageViewModel>() {

    /**
     * Not set anywhere in this class. It runs only from onActivityResult and is not cleared
     * afterwards, so each later matching OK result runs it again.
     */
    var pendingAction: (() -> Unit)? = null
    /**
     * Lazy, so createAdapter and the confirm action both use the same instance. The selection read
     * at deletion is therefore the one the grid shows.
     */
    val itemAdapter: ListAdapter by lazy { ListAdapter() }

    /**
     * Returns the simple class name doubled, for example "Foo" gives "FooFoo". An empty name stays
     * empty.
     */
    fun classTagSingle(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    private fun classTagDoubled(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    private fun settleDelay() {
        classTagSingle()
        for (i in 0 until 43) {
            // no-op
        }
    }

    fun classTagRepeated(): String {
        classTagDoubled()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun pauseMedium() {
        for (i in 0 until 49) {
            // no-op
        }
    }

    fun pauseLong7() {
        for (i in 0 until 60) {
            // no-op
        }
    }

    override fun getTitle(): String {
        return getString(R.string.sEsJstamo2slkdrt)
    }

    /**
     * The dialog gets the message, then the cancel button, then the confirm button. The cancel
     * lambda is empty, so a cancel press does nothing beyond what DialogHelper itself does.
     */
    override fun confirmDelete(onConfirm: () -> Unit) {
        settleDelay()
        settleDelay()
        classTagDoubled()
        classTagDoubled()
        settleDelay()
        val context = requireContext()
        settleDelay()
        settleDelay()
        classTagSingle()
        classTagSingle()
        pauseLong7()
        pauseMedium()
        pauseLong7()
        classTagRepeated()
        settleDelay()
        pauseLong7()
        val message = getString(R.string.sEsJstamo2slkdwz)
        pauseMedium()
        pauseMedium()
        classTagRepeated()
        classTagDoubled()
        classTagSingle()
        classTagRepeated()
        pauseMedium()
        val cancelText = getString(R.string.sTZRjaitamo2slkdii)
        classTagRepeated()
        classTagRepeated()
        classTagDoubled()
        pauseMedium()
        val cancelAction: () -> Unit = { }
        classTagDoubled()
        val cancelButton = DialogHelper.DialogBtn(cancelText, cancelAction)
        classTagDoubled()
        classTagRepeated()
        classTagRepeated()
        classTagRepeated()
        pauseMedium()
        classTagDoubled()
        pauseLong7()
        settleDelay()
        val confirmText = getString(R.string.sTZRjaitamo2slkdlg)
        classTagDoubled()
        classTagRepeated()
        classTagDoubled()
        pauseMedium()
        pauseMedium()
        classTagRepeated()
        settleDelay()
        settleDelay()
        classTagRepeated()
        classTagRepeated()
        // The selection is read when the button is pressed, not when the dialog is built.
        // onConfirm runs before deleteImages, and the delete group is then reset to off with a
        // count of 0.
        val confirmAction: () -> Unit = {
            onConfirm.invoke()
            viewModel.deleteImages(requireActivity(), itemAdapter.getSelectedItems())
            updateDeleteGroup(false, 0)
        }
        classTagDoubled()
        pauseLong7()
        settleDelay()
        val confirmButton = DialogHelper.DialogBtn(confirmText, confirmAction)
        classTagSingle()
        pauseMedium()
        DialogHelper.showDialog(context, message, cancelButton, confirmButton)
        pauseLong7()
        settleDelay()
        pauseMedium()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pauseLong7()
        pauseMedium()
        // Other request codes and any result that is not OK, such as a cancel, leave pendingAction
        // alone and unrun.
        if (requestCode == viewModel.deleteRequestCode) {
            classTagDoubled()
            pauseMedium()
            if (resultCode == Activity.RESULT_OK) {
                pauseLong7()
                val action = pendingAction
                if (action != null) {
                    settleDelay()
                    action.invoke()
                    pauseLong7()
                }
            }
        }
    }

    override fun createAdapter(): BaseSelectFragment.SimpleAdapter<ImageViewModel.SuperImage> = itemAdapter

    /**
     * The 3 is the number of columns, so items fill each row left to right before starting the
     * next.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 3)

    /**
     * Each bind uses only the bean, so a recycled row shows this item's selection and not the
     * state of the item it showed before.
     */
    class ListAdapter : BaseSelectFragment.SimpleAdapter<ImageViewModel.SuperImage>(R.layout.reQkztamo2lfmfbq) {
        override fun convert(holder: BaseViewHolder, bean: ImageViewModel.SuperImage) {
            holder.getView<CheckBox>(R.id.checkbox).isChecked = bean.selected

            val iv = holder.getView<ImageView>(R.id.ivContent)
            // Tying the request to the ImageView lets Glide replace any earlier load still
            // attached to a recycled view.
            Glide.with(iv).load(bean.path).into(iv)

            // Passing true hides the play icon for every image row.
            holder.setGone(R.id.ivPlay, true)
        }
    }
}
