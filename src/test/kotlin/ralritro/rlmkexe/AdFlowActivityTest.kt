package ralritro.rlmkexe

import androidx.fragment.app.Fragment
import app.core.base.viewmodel.LaunchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import screens.onboarding.wizard.steps.OnboardingHostFragment

@RunWith(RobolectricTestRunner::class)
class AdFlowActivityTest {
    // A flow screen with no main and no ad page, recording the pages the flow asks for
    class EmptyFlow : AdFlowActivity<LaunchViewModel>() {
        val asked = mutableListOf<String>()
        override fun getPrimaryFragment(): Fragment? = null.also { asked += "main" }
        override fun getSecondaryFragment(): Fragment? = null.also { asked += "secondary" }
        override fun getAdFragment(): Fragment? = null.also { asked += "ad" }
        override fun getResultFragment(): Fragment? = null.also { asked += "result" }
    }

    private fun rootCause(e: Throwable): Throwable = e.cause?.let { rootCause(it) } ?: e

    // The onboarding flow asks for its main page, then stops at the binding, whose factory's name is hidden
    @Test
    fun flowStopsAtItsHiddenBindingFactory() {
        val controller = Robolectric.buildActivity(OnboardingHostFragment::class.java)
        val error = runCatching { controller.create() }.exceptionOrNull()!!
        assertTrue(rootCause(error) is NoSuchMethodException)
        assertEquals(0, controller.get().state)
        assertTrue(controller.get().supportFragmentManager.fragments.isEmpty())
    }

    // With nothing to show the screen closes (finish is not blocked); it then routes (main, secondary, ad)
    // and stops at the same binding when it loads its banner
    @Test
    fun nothingToShowClosesTheScreen() {
        val controller = Robolectric.buildActivity(EmptyFlow::class.java)
        val error = runCatching { controller.create() }.exceptionOrNull()!!
        assertTrue(rootCause(error) is NoSuchMethodException)
        assertTrue(controller.get().isFinishing)
        assertEquals(listOf("main", "ad", "result", "main", "secondary", "ad"), controller.get().asked)
    }
}
