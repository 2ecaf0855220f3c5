/*
 * Shows contacts from ContactsViewModel as checkbox rows and deletes the selected ones after a
 * confirmation dialog. The base class takes its adapter and layout manager from createAdapter and
 * createLayoutManager. The lazily built itemAdapter both draws the rows and supplies the selected
 * items when deletion runs.
 */
package app.feature.ui.dialog.common

import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ralritro.rlmkexe.DialogHelper
import app.main.ui.compress.image.ContactsViewModel
import app.storagestats.BaseSelectFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Contact selection screen for bulk deletion
 */
class ContactSelectFragment :
    BaseSelectFragment<ContactsViewModel.SuperContact, ContactsViewModel>() {

    override fun getTitle(): String =
        getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdll)

    override fun isPaddingRequired() = false

    /**
     * itemAdapter is declared further down but is lazy, so it is built on this first call.
     */
    override fun createAdapter() = itemAdapter

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(requireContext())

    /**
     * Adapter for contact display
     */
    private val itemAdapter by lazy { ListAdapter() }

    class ListAdapter :
        BaseSelectFragment.SimpleAdapter<ContactsViewModel.SuperContact>(
            turbo.aka.megatron.R.layout.reQkztamo2lfmfby
        ) {
        override fun convert(holder: BaseViewHolder, superContact: ContactsViewModel.SuperContact) {
            // The checkbox only mirrors the contact's selected flag; this method stores no state
            // of its own.
            holder.getView<CheckBox>(turbo.aka.megatron.R.id.checkbox).isChecked = superContact.selected

            holder.setText(turbo.aka.megatron.R.id.tvName, superContact.name)
                .setText(turbo.aka.megatron.R.id.tvTel, superContact.phoneNumber)
                .setText(
                    turbo.aka.megatron.R.id.tvFirstChar, superContact.name.take(1)
                )
                .setText(turbo.aka.megatron.R.id.tvLetter, superContact.firstLetter)
                .setGone(turbo.aka.megatron.R.id.tvLetter, superContact.primary.not())
                .setGone(turbo.aka.megatron.R.id.lineView, superContact.visible.not())
        }
    }

    override fun confirmDelete(onConfirm: () -> Unit) {
        // The first button's action is empty, so only the second button runs onConfirm, the
        // deletion and the reset.
        DialogHelper.showDialog(
            requireContext(),
            getString(turbo.aka.megatron.R.string.sEsJstamo2slkdwx),
            DialogHelper.DialogBtn(getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdii)) {},
            DialogHelper.DialogBtn(getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdlg)) {
                // onConfirm runs first, then the selected items are read and deleted, and then the
                // delete group is reset to a count of zero.
                onConfirm()
                // Perform deletion
                viewModel.deleteContacts(requireActivity(), itemAdapter.getSelectedItems())

                // Reset selection state
                updateDeleteGroup(false, 0)
            }
        )
    }

}
