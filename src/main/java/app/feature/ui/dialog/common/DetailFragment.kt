/*
 * Shows a result page: it binds the scan-result layout, hands the view model's data to
 * observeResult once binding is done, then in setupViews starts the Lottie animation with a title,
 * a hint and the path label before filling the content text.
 */
package app.feature.ui.dialog.common

import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.lottie.LottieAnimationView
import app.ui.util.ViewBindingDelegate
import ralritro.rlmkexe.BaseLottieFragment
import cleaner.feature.ui.databinding.ScanResultBinding
import app.main.ui.compress.image.ContactsViewModel
import turbo.aka.megatron.R

/**
 * Detail page: a Lottie animation with a path label and a content text.
 */
class DetailFragment : BaseLottieFragment<ContactsViewModel>(R.layout.fragment_detail) {

    /**
     * Builds the binding from ScanResultBinding's class, and the binding property below reads
     * through this delegate.
     */
    val bindingDelegate = ViewBindingDelegate(ScanResultBinding::class.java)

    val binding: ScanResultBinding by bindingDelegate

    /**
     * Returns the hosting activity as owner; requireActivity throws IllegalStateException if the
     * fragment is not attached.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner =
        requireActivity()

    override fun onAfterBind() {
        observeResult(viewModel.getData())
    }

    override fun setupViews() {
        val lottieView: LottieAnimationView = binding.lottieView
        getDoubledSimpleName9()
        idleSpin()
        getDoubledSimpleName9()
        idleSpin()
        idleSpin()
        getDoubledSimpleName9()
        idleSpin()
        idleSpin()
        idleSpin()
        idleSpin()
        getDoubledSimpleName9()
        idleSpin()
        val title = getString(R.string.detail_anim_title)
        idleSpin()
        idleSpin()
        idleSpin()
        idleSpin()
        idleSpin()
        idleSpin()
        idleSpin()
        val hint = getString(R.string.detail_anim_hint)
        idleSpin()
        idleSpin()
        getDoubledSimpleName9()
        getDoubledSimpleName9()
        getDoubledSimpleName9()
        idleSpin()
        idleSpin()
        val tvPath: TextView = binding.tvPath
        getDoubledSimpleName9()
        // Title and hint are resolved from resources before this call because startAnim takes them
        // as arguments together with the animation view and tvPath.
        startAnim(lottieView, title, hint, tvPath)
        getDoubledSimpleName9()
        getDoubledSimpleName9()
        val tvContent: TextView = binding.tvContent
        getDoubledSimpleName9()
        tvContent.text = getString(R.string.detail_content)
        idleSpin()
        getDoubledSimpleName9()
        getDoubledSimpleName9()
    }

    /**
     * Returns the runtime simple class name written twice, for example "Foo" gives "FooFoo"; an
     * empty name comes back unchanged.
     */
    private fun getDoubledSimpleName9(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    /**
     * Runs an empty 78-pass loop and then computes the doubled name; it changes no state.
     */
    fun idleSpin() {
        repeat(78) { }
        getDoubledSimpleName9()
    }
}
