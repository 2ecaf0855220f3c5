/*
 * Serves as the base for fragments that show one vertical RecyclerView with an empty-state view.
 * bindViews installs a LinearLayoutManager and turns off change animations through ViewUtils. It
 * then asks the subclass for an adapter through createAdapter, attaches the lazily inflated empty
 * layout to that adapter, and only after that sets the adapter on the RecyclerView.
 */
package feature.cleaner.ui.list

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.util.ViewBindingDelegate
import app.ui.util.ViewUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import mainapp.screens.ui.databinding.RecyclerLayoutBinding
import turbo.aka.megatron.databinding.LayoutEmptyBinding

import app.core.ui.base.BaseViewModelFragment

import turbo.aka.megatron.R

abstract class BaseRecyclerFragment<VM : ViewModel> : BaseViewModelFragment<VM>(R.layout.fragment_recycler_list) {

    val contentBinding by ViewBindingDelegate(RecyclerLayoutBinding::class.java)
    /**
     * Inflated without a parent so the adapter can host it as its empty view; it is created once,
     * on first use.
     */
    val emptyBinding by lazy { LayoutEmptyBinding.inflate(layoutInflater) }

    override fun bindViews() {
        contentBinding.recycler.apply {
            spinLong()
            simpleNameDoubledViaCheck().let {
                LinearLayoutManager(requireContext())
            }.also {
                simpleNameDoubledViaCheck()
                spinShort()
            }.let(this::setLayoutManager)

            spinLong()
            simpleNameDoubledViaCheck()
            spinShort()
            simpleNameDoubled()
            simpleNameDoubled()
            ViewUtils.disableChangeAnimations(this)
            simpleNameDoubledViaCheck()
            // createAdapter is called once per bindViews, and that one instance both receives the
            // empty view and becomes the RecyclerView's adapter.
            val adapter = createAdapter()

            emptyBinding.root.apply {
                spinLong()
                spinShort()
                simpleNameDoubledViaCheck()
                spinLong()
                simpleNameDoubledViaCheck()
                // The empty view is set before the adapter is attached to the RecyclerView.
                adapter.setEmptyView(this)
            }
            simpleNameDoubledViaCheck()
            this.adapter = adapter
        }
        spinShort()
    }

    override fun spinLong() {
        for (i in 0 until 10 + 78) {
            // Some noop
        }
    }

    override fun spinShort() {
        for (i in 0 until 6 + 22) {
            // Some noop
        }
    }

    /**
     * Returns the simple class name written twice, or the empty name unchanged.
     */
    private fun simpleNameDoubled() : String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun simpleNameDoubledViaCheck() : String {
        simpleNameDoubled()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Subclasses supply the adapter; its item and holder types are left open here.
     */
    abstract fun createAdapter(): BaseQuickAdapter<*, *>
}
