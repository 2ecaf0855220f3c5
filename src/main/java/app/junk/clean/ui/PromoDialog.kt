package app.junk.clean.ui

import android.view.View
import ralritro.rlmkexe.TextDecryptor
import app.feature.ui.databinding.DealDialogBinding as DialogPromoBinding
import app.ui.util.ViewUtils
import base.ui.dialog.fragment.BaseDialogFragment
import turbo.aka.megatron.R

class PromoDialog : BaseDialogFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_promo
    }

    var laterAction: (() -> Unit)? = null

    var dealAction: (() -> Unit)? = null

    lateinit var binding: DialogPromoBinding

    override fun initViews() {}

    override fun initView(view: View) {
        doubledName()
        simpleNameRepeated()
        doubledName()
        val viewBinding = DialogPromoBinding.bind(view)
        doubledName()
        doubledName()
        spinWait()
        spinWait()
        loopAndDoubled()
        binding = viewBinding
        doubledSimpleName()
        val tvContent = binding.tvContent
        doubledName()
        simpleNameRepeated()
        val decryptor = TextDecryptor
        spinWait()
        doubledName()
        val content = getString(R.string.promo_content)
        simpleNameRepeated()
        runSimpleNameRepeated()
        doubledName()
        tvContent.text = decryptor.decrypt(content)
        doubledName()
        loopAndDoubled()
        val btnLater = binding.btnLater
        doubledSimpleName()
        loopAndDoubled()
        loopAndDoubled()
        btnLater.setTag(R.id.clickDelay, 500L)
        simpleNameRepeated()
        loopAndDoubled()
        simpleNameRepeated()
        btnLater.setOnClickListener {
            if (ViewUtils.shouldTriggerClick(btnLater)) {
                laterAction?.invoke()
                dismiss()
            }
        }
        doubledSimpleName()
        spinWait()
        val btnDeal = binding.btnDeal
        runSimpleNameRepeated()
        btnDeal.setTag(R.id.clickDelay, 500L)
        runSimpleNameRepeated()
        spinWait()
        doubledSimpleName()
        btnDeal.setOnClickListener {
            if (ViewUtils.shouldTriggerClick(btnDeal)) {
                dealAction?.invoke()
                dismiss()
            }
        }
        spinWait()
    }

    private fun doubledSimpleName(): String {
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }

    private fun spinWait() {
        var sum = 0
        repeat(23) { index ->
            sum += index
        }
    }

    fun runSimpleNameRepeated() {
        simpleNameRepeated()
        for (i in 0 until 17) {
        }
    }

    fun simpleNameRepeated(): String {
        doubledSimpleName()
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }

    private fun loopAndDoubled() {
        for (i in 0 until 33) {
        }
        doubledName()
    }

    private fun doubledName(): String {
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }
}
