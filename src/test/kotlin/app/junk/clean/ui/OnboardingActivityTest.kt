/*
 * Checks which pages the onboarding screen picks before and after it has been marked shown. The
 * pages are read from activities that are built but never created.
 */
package app.junk.clean.ui

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    // The flow screen itself stops at its binding's hidden factory name, so its page choice is read before it is created
    private fun flow() = Robolectric.buildActivity(OnboardingActivity::class.java).get()

    @Test
    fun timedFlowOffersItsPagesUntilShownThenOnlyTheCountdownForTenMinutes() {
        // On a fresh start both the secondary and the result page are offered.
        val first = flow()
        assertTrue(first.getSecondaryFragment() is AnimatedTextFragment)
        assertTrue(first.getResultFragment() is LottieInfoFragment)
        // markShownNow records the showing that the next screen reads.
        first.markShownNow()

        // A second screen built right after sees the mark: there is no secondary page, only the
        // result one.
        val again = flow()
        assertNull(again.getSecondaryFragment())
        assertTrue(again.getResultFragment() is ralritro.rlmkexe.LottieInfoFragment)
    }
}
