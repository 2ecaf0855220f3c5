/*
 * Tests two onboarding pages under Robolectric: OnboardingPrimaryFragment deleting a picked audio
 * file, and IntroStepTwoFragment handing over to the next page. StepHost hosts the second page and
 * counts the page's start calls through LifecycleCallbacks. The first test adds a media row with
 * its file, pushes that list into the activity-scoped AudioViewModel, taps the row, confirms, and
 * waits for the delete. The second test primes the model to loading and runs the page's animation.
 */
package screens.onboarding.wizard.steps

import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.core.ui.common.ViewStatus
import app.feature.ui.media.audio.AudioViewModel
import core.app.addMedia
import core.app.awaitAnimation
import core.app.confirmDelete
import core.app.host
import core.app.idle
import core.app.idleUntil
import core.app.play
import core.app.rowExists
import core.app.tapItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ralritro.rlmkexe.LifecycleCallbacks
import turbo.aka.megatron.R
import java.io.File

// The flow host's part the pages call: the next page (the host itself stops at its binding's hidden factory name)
class StepHost : FragmentActivity(), LifecycleCallbacks {
    /**
     * Stays 0 while the page only shows, and must be exactly 1 after the animation, so a repeated
     * hand-over would fail.
     */
    var started = 0
    override fun start() { started++ }
    override fun stop() {}
}

@RunWith(RobolectricTestRunner::class)
class OnboardingPrimaryFragmentTest {
    private val audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

    @Test
    fun aPickedAudioFileIsDeletedAfterTheConfirm() {
        val page = OnboardingPrimaryFragment()
        val activity = host(page)
        // addMedia gives back the new row id and the file path, used at the end to check that both
        // are gone.
        val (id, path) = addMedia(activity, audio, "song.mp3", "audio/mpeg")
        val model = ViewModelProvider(activity)[AudioViewModel::class.java]
        // the host's load stops at the cursor's column names (hidden strings); the list it would give:
        model.getData().value = ViewStatus.success(listOf(AudioViewModel.SuperAudio(id, "song", path, 3, 0)), null)
        idle()

        tapItem(page, 0)
        val view = page.requireView()
        assertEquals("song", view.findViewById<TextView>(R.id.tvName).text)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.deleteGroup).visibility)
        confirmDelete(view)
        // the delete runs on the IO dispatcher
        idleUntil(200, step = ::idle) { !File(path).exists() }

        // Both the file and its media row must be gone; either one left behind fails.
        assertFalse(File(path).exists() || rowExists(activity, audio, id))
    }

    @Test
    fun theScanStepShowsItsTextThenHandsOverToTheNextPage() {
        val activity = Robolectric.buildActivity(StepHost::class.java).setup().get()
        // Set before the page is attached, so the page finds a loading state from the start.
        ViewModelProvider(activity)[AudioViewModel::class.java].getData().value = ViewStatus.loading()
        val page = IntroStepTwoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals(activity.getString(R.string.intro_two_content), page.requireView().findViewById<TextView>(R.id.tvContent).text)
        assertEquals(0, activity.started)

        // Robolectric does not tell the animation's drawable that it is on screen, which starts it;
        // its frames then run at once: the page loops at most five times while loading, then moves on
        val animation = page.requireView().findViewById<LottieAnimationView>(R.id.lottieView)
        awaitAnimation(animation)
        play(animation)
        assertEquals(1, activity.started)
    }
}
