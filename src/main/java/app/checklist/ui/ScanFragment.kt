/*
 * Plays a scan animation whose progress updates the path label, then moves to the junk screen when
 * the animation ends. If the view model has an ad provider, a fullscreen ad is shown and
 * navigation follows half a second later; otherwise navigation is immediate. If navigation throws,
 * the host activity gets a null state instead.
 */
package app.checklist.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.core.tipi.analytics.events.EventLogger as Analytics
import app.core.tipi.analytics.events.TypedAnalyticsEvent as EventType
import app.main.ui.compress.image.AdViewModel
import app.ui.util.ViewBindingDelegate
import app.utils.LottieAnimator as LottieAnimationBuilder
import ralritro.rlmkexe.StoragePathList
import app.core.ui.base.BaseViewModelFragment
import app.sdk.ads.core.common.util.BundleCallback
import miletix.ui.common.databinding.PathItemBinding as ScanBinding
import turbo.aka.megatron.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay

class ScanFragment : BaseViewModelFragment<AdViewModel>(R.layout.fragment_scan) {

    private val binding by ViewBindingDelegate(ScanBinding::class.java)

    private val pathUtil by lazy { StoragePathList() }

    override fun bindViews() {
        Analytics.logTypedEvent(EventType.SCAN_SHOW)

        val lottieView = binding.lottieView
        val animationName = getString(R.string.scan_animation_file)
        val assetsFolder = getString(R.string.scan_animation_images)
        // Each progress value from the animation is turned into a path by pathAtFraction and shown
        // in tvPath.
        LottieAnimationBuilder(lottieView)
            .withLifecycle(viewLifecycleOwner.lifecycle)
            .withAnimationName(animationName)
            .withImageFolder(assetsFolder)
            .withProgressListener { binding.tvPath.text = pathUtil.pathAtFraction(it) }
            .withEndAction {
                val adProvider = viewModel.adProvider
                if (adProvider == null) {
                    navigateToJunk()
                } else {
                    // The delayed navigation is launched before the ad is requested, so it runs
                    // whether or not the ad is shown or closed.
                    launchInViewScope {
                        delay(500)
                        navigateToJunk()
                    }

                    // The ad callback is empty, so nothing waits for the ad to finish.
                    adProvider.showFullscreen(WeakReference(requireActivity())) { }
                }
            }
            .build()
    }

    private fun navigateToJunk() {
        try {
            findNavController().navigate(R.id.action_scan_to_junk)
        } catch (e: Exception) {
            e.printStackTrace()
            (requireActivity() as BundleCallback).deliverState(null)
        }
    }

    /**
     * Uses the activity as the store owner, so this fragment shares its view model with the
     * activity.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()
}
