/*
 * Hosts ScanResultFragment in an activity that counts calls to its start() callback, then runs a
 * delete through the activity's SuperCleanViewModel. The test waits for the cleaning Lottie
 * animation and plays it to the end, and checks that start() is called only once the animation has
 * finished.
 */
package app.core.main.common

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import cleaner.ui.clean.superclean.viewmodel.SuperCleanViewModel
import com.airbnb.lottie.LottieAnimationView
import core.app.awaitAnimation
import core.app.host
import core.app.play
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ralritro.rlmkexe.LifecycleCallbacks
import ralritro.rlmkexe.TextDecryptor
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class ScanResultFragmentTest {
    /**
     * Implements LifecycleCallbacks; `next` counts start() calls, which is the request for the
     * next page that the test expects once the animation ends.
     */
    class Host : AppCompatActivity(), LifecycleCallbacks {
        var next = 0
        override fun start() { next++ }
        override fun stop() {}
    }

    // After a delete the cleaning page plays its animation to the end, then asks its screen for the next (result) page
    @Test
    fun cleaningAnimationLeadsToNextPage() {
        val host = host(ScanResultFragment(), Host::class.java)
        val viewModel = ViewModelProvider(host).get(SuperCleanViewModel::class.java)
        // The content text must equal the resource string after it has been passed through
        // TextDecryptor.decrypt.
        assertEquals(TextDecryptor.decrypt(host.getString(R.string.sfwtamo2slkcs_)), host.findViewById<TextView>(R.id.tvContent)!!.text)
        // Runs the delete on the same activity-scoped view model the host returns for this owner,
        // which sets the cleaning animation going.
        viewModel.deleteSelected()
        // Robolectric does not tell the animation's drawable that it is on screen, which starts it
        val animation = host.findViewById<LottieAnimationView>(R.id.lottieView)!!
        // Waits for the animation to be ready; no next-page request has been made at this point.
        awaitAnimation(animation)
        assertEquals(0, host.next)
        // After the animation is played through with the main looper idled alongside it, start()
        // has been called exactly once.
        play(animation) { ShadowLooper.idleMainLooper() }
        assertEquals(1, host.next)
    }
}
