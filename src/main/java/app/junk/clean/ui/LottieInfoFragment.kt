/*
 * Fragment that shares its view model with the host activity and binds that model's state
 * LiveData. setupViews starts a Lottie animation, passing the title and subtitle strings and the
 * path TextView, then fills the content TextView with a decrypted string resource. The pause and
 * tag helpers loop or build strings without touching any state.
 */
package app.junk.clean.ui

import android.widget.TextView

import androidx.lifecycle.ViewModelStoreOwner

import ralritro.rlmkexe.BaseLottieFragment
import ralritro.rlmkexe.TextDecryptor as StringHelper

import cleaner.feature.ui.databinding.ScanResultBinding as FragmentLottieInfoBinding

import app.main.ui.compress.image.AppListViewModel as InfoViewModel

import app.ui.util.ViewBindingDelegate

import turbo.aka.megatron.R

class LottieInfoFragment : BaseLottieFragment<InfoViewModel>(R.layout.fragment_lottie_info) {

    /**
     * The delegate creates the binding from the given binding class, so binding can be used inside
     * setupViews.
     */
    val binding: FragmentLottieInfoBinding by ViewBindingDelegate(FragmentLottieInfoBinding::class.java)

    /**
     * Scoping to the activity lets other fragments of the same activity share this view model.
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    override fun onAfterBind() {
        bindStateLiveData(viewModel.stateLiveData)
    }

    override fun setupViews() {
        val lottieAnimationView = binding.lottieView
        pauseShort()
        pauseMid()
        pauseLong6()
        pauseMid()
        pauseShort()
        pauseMid()
        pauseMid()
        tagName()
        pauseShort()
        // The title resource goes in startAnim's animation-name position, and the subtitle below
        // goes in its image-folder position.
        val animationName = getString(R.string.lottie_info_title)
        pauseMid()
        pauseLong6()
        val imageFolder = getString(R.string.lottie_info_subtitle)
        pauseMid()
        tagName()
        pauseMid()
        val tvPath = binding.tvPath
        pauseShort()
        startAnim(lottieAnimationView, animationName, imageFolder, tvPath)
        pauseLong6()
        val tvContent: TextView = binding.tvContent
        val stringHelper = StringHelper
        pauseShort()
        tagName()
        nameTag()
        val content = getString(R.string.lottie_info_content)
        tagName()
        tagName()
        tagName()
        pauseShort()
        // The content resource is stored in an encoded form and decrypted at runtime before it is
        // shown.
        tvContent.text = stringHelper.decrypt(content)
        pauseMid()
    }

    /**
     * Calls nameTag, then runs an empty loop 100 times.
     */
    fun pauseMid() {
        nameTag()
        for (_x in 0 until 100) {
        }
    }

    /**
     * tagName and nameTag have the same body: the simple name doubled, or empty for an empty name.
     */
    fun tagName(): String {
        val simpleName: String = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun pauseShort() {
        tagName()
        for (_x in 0 until 25) {
        }
    }

    fun nameTag(): String {
        val simpleName: String = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    /**
     * Runs an empty loop 77 times and changes no state.
     */
    fun pauseLong6() {
        for (_x in 0 until 77) {
        }
    }
}
