/*
 * Shows videos as a three-column grid of thumbnails with checkboxes, on top of a selection base
 * fragment. A delete request opens a two-button dialog. Confirming runs the supplied callback,
 * asks the view model to delete the adapter's selected items, and resets the delete controls. An
 * activity result with the view model's delete request code and RESULT_OK then runs
 * pendingCallback.
 */
package outside.trigger.core

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.ui.compress.image.VideoListViewModel
import app.main.ui.compress.image.VideoListViewModel.SuperVideo
import app.storagestats.BaseSelectFragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ralritro.rlmkexe.DialogHelper
import turbo.aka.megatron.R

class VideoGridFragment : BaseSelectFragment<SuperVideo, VideoListViewModel>() {
    /**
     * Set from outside this class and run only from onActivityResult. It is not cleared after
     * running, so a later OK result runs it again.
     */
    var pendingCallback: (() -> Unit)? = null

    override fun createAdapter(): BaseSelectFragment.SimpleAdapter<SuperVideo> {
        // Hands back the lazily created listAdapter, so the base class and confirmDelete read
        // selections from the same instance.
        return listAdapter
    }

    override fun getTitle(): String = getString(R.string.sEsJstamo2slkdye)

    /**
     * The second argument is the column count, which gives three thumbnails per row.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(requireContext(), 3)

    override fun confirmDelete(onConfirm: () -> Unit) {
        // The first button's action is empty; only the second button deletes.
        DialogHelper.showDialog(
            requireContext(),
            getString(R.string.sEsJstamo2slkdxa),
            DialogHelper.DialogBtn(getString(R.string.sTZRjaitamo2slkdii)) { },
            DialogHelper.DialogBtn(getString(R.string.sTZRjaitamo2slkdlg)) {
                // The callback runs before deletion starts, so its work happens even if
                // deleteVideos later needs an activity result.
                onConfirm.invoke()
                // Selected items are read when the button is clicked, not when the dialog opens.
                viewModel.deleteVideos(requireActivity(), listAdapter.getSelectedItems())
                updateDeleteGroup(false, 0)
            },
        )
    }

    /**
     * Created on first access, from either createAdapter or confirmDelete.
     */
    val listAdapter: ListAdapter by lazy { ListAdapter() }

    class ListAdapter : BaseSelectFragment.SimpleAdapter<SuperVideo>(R.layout.reQkztamo2lfmfbq) {
        override fun convert(helper: BaseViewHolder, item: SuperVideo) {
            helper.getView<CheckBox>(R.id.checkbox).run {
                // Set on every bind because recycled holders would otherwise keep the previous
                // item's checkbox state.
                isChecked = item.selected
            }
            val image = helper.getView<ImageView>(R.id.ivContent)
            Glide.with(image).load(item.path).into(image)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class still sees every result before the delete request code is checked.
        super.onActivityResult(requestCode, resultCode, data)
        // Runs the pending callback once the view model's request has succeeded.
        if (requestCode == viewModel.deleteRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                pendingCallback?.let {
                    it.invoke()
                }
            }
        }
    }
}
