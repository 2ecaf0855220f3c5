/*
 * Lists the audio view model's items with a checkbox, name and size per row, while the base select
 * fragment drives selection. confirmDelete shows a two-button dialog: the first button does
 * nothing, and the second runs the confirm action, deletes the selected audio through the view
 * model and hides the delete bar.
 */
package screens.onboarding.wizard.steps

import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.ui.media.audio.AudioViewModel
import app.storagestats.BaseSelectFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ralritro.rlmkexe.DialogHelper
import turbo.aka.megatron.R

// The flow's main page, which no class in the tree is: the audio files of the host's view model, to
// pick and delete after a confirmation, like the other media lists
class OnboardingPrimaryFragment : BaseSelectFragment<AudioViewModel.SuperAudio, AudioViewModel>() {

    /**
     * One lazy adapter serves both createAdapter and the delete, so the selection read there is
     * the one the list shows.
     */
    private val itemAdapter by lazy { ListAdapter() }

    override fun getTitle(): String = getString(R.string.audio_list_title)

    override fun createAdapter() = itemAdapter

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    override fun confirmDelete(onConfirm: () -> Unit) {
        DialogHelper.showDialog(
            requireContext(),
            getString(R.string.sEsJstamo2slkdwx),
            DialogHelper.DialogBtn(getString(R.string.sTZRjaitamo2slkdii)) {},
            DialogHelper.DialogBtn(getString(R.string.sTZRjaitamo2slkdlg)) {
                onConfirm()
                // The selection is read here, after onConfirm has run, and passed to the view
                // model with the activity.
                viewModel.deleteAudios(requireActivity(), itemAdapter.getSelectedItems())
                // After the delete, the bar is hidden with a count of zero.
                updateDeleteGroup(false, 0)
            }
        )
    }

    class ListAdapter : BaseSelectFragment.SimpleAdapter<AudioViewModel.SuperAudio>(R.layout.audio_item) {
        override fun convert(holder: BaseViewHolder, item: AudioViewModel.SuperAudio) {
            // The checkbox is set on every bind, because a recycled row would otherwise keep
            // another item's state.
            holder.getView<CheckBox>(R.id.checkbox).isChecked = item.selected
            holder.setText(R.id.tvName, item.title).setText(R.id.tvSize, item.getSizeText())
        }
    }
}
