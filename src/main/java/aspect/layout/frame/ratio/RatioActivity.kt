/*
 * Supplies the pages AdFlowActivity asks for, all sharing one ImageCompressViewModel. The compress
 * fragments are primary and secondary and the message page is the result. Null for the ad page
 * means this flow has no fragment at that step.
 */
package aspect.layout.frame.ratio

import androidx.fragment.app.Fragment
import app.main.ui.compress.image.ImageCompressViewModel
import ralritro.rlmkexe.AdFlowActivity
import sylano.ejzyk.frics.ratio.CompressFragment
import sylano.ejzyk.frics.ratio.ImageCompressFragment
import sylano.ejzyk.frics.ratio.LottieMessageFragment

// The image-compress screen (the tools grid's tile): the animation page that lists the photos,
// the picker grid, then the progress page while the picked photos are compressed
class RatioActivity : AdFlowActivity<ImageCompressViewModel>() {

    override fun getPrimaryFragment(): Fragment = ImageCompressFragment()

    override fun getSecondaryFragment(): Fragment = CompressFragment()

    override fun getAdFragment(): Fragment? = null

    override fun getResultFragment(): Fragment = LottieMessageFragment()
}
