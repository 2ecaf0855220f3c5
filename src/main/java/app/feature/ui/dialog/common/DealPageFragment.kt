/*
 * Dialog fragment that shows the decoded deal text and two buttons, each tagged with a clickDelay
 * of 500 that the debounce check reads. The deal button goes through DealClickListener, which
 * invokes dealCallback and then dismisses; the later button only dismisses.
 */
package app.feature.ui.dialog.common

import android.view.View
import android.widget.TextView
import ralritro.rlmkexe.TextDecryptor as TextDecoder
import app.ui.util.ViewUtils
import base.ui.dialog.fragment.BaseDialogFragment
import turbo.aka.megatron.R

class DealPageFragment : BaseDialogFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_deal
    }


    /**
     * Set by the caller before the deal button is tapped; if it stays null, a tap on the deal
     * button only closes the dialog.
     */
    @JvmField
    var dealCallback: (() -> Unit)? = null

    override fun initView(view: View) {
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        tvContent.setText(
            TextDecoder
                .decrypt(getString(R.string.deal_content))
        )

        val btnDeal = view.findViewById<View>(R.id.btnDeal)
        // delay used by the click trigger check
        btnDeal.setTag(R.id.clickDelay, 500L)
        val onBtnClick = DealClickListener(btnDeal, this)
        btnDeal.setOnClickListener(onBtnClick)

        // "later" only closes the dialog, with the same debounce
        val btnLater = view.findViewById<View>(R.id.btnLater)
        btnLater.setTag(R.id.clickDelay, 500L)
        btnLater.setOnClickListener { if (ViewUtils.shouldTriggerClick(it)) dismiss() }


    }

    override fun initViews() {

    }
}
