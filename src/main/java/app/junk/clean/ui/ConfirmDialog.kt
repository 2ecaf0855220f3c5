/*
 * A two-button confirmation dialog. initView binds the layout and fills the message with
 * TextDecryptor.decrypt applied to a string resource. Each button runs its optional callback and
 * then dismisses the dialog, so a null callback simply closes it.
 */
package app.junk.clean.ui

import android.view.View

import app.ui.util.ViewUtils

import base.ui.dialog.fragment.BaseDialogFragment

import ralritro.rlmkexe.TextDecryptor


import turbo.aka.megatron.R

import app.feature.ui.databinding.DealDialogBinding as DialogConfirmBinding

class ConfirmDialog : BaseDialogFragment() {
    private lateinit var binding: DialogConfirmBinding

    /**
     * Callers assign these before the user clicks; each is read only when its button is pressed.
     */
    var dealAction: (() -> Unit)? = null
    var laterAction: (() -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.reQkztamo2lfmfaj

    override fun initViews() {
    }

    override fun initView(view: View) {
        binding = DialogConfirmBinding.bind(view)
        binding.tvContent.text = TextDecryptor
            .decrypt(getString(R.string.sfwtamo2slkclw))

        // Both buttons get a 500L tag under R.id.clickDelay. Each listener passes its view to
        // ViewUtils.shouldTriggerClick and does nothing when that returns false.
        binding.btnLater.setTag(R.id.clickDelay, 500L)
        binding.btnDeal.setTag(R.id.clickDelay, 500L)

        binding.btnLater.setOnClickListener {
            if (ViewUtils.shouldTriggerClick(it)) {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                laterAction?.invoke()
                dismiss()
            }
        }

        binding.btnDeal.setOnClickListener {
            if (ViewUtils.shouldTriggerClick(it)) {
                dealAction?.invoke()
                dismiss()
            }
        }
    }
}
