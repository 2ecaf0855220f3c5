/*
 * Finds the launcher activity that the package manager resolves from the app's manifest and starts
 * it through Robolectric. It then prints the activity's view tree depth-first: each view's class,
 * resource entry name and any non-empty text, indented one step per level. The test has no
 * assertions, so it fails only when the manifest declares no launcher activity or when building
 * the activity or walking its views throws.
 */
package app

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Starts the manifest's launcher activity in Robolectric and prints what its screen shows:
//   mvn -B test -Dtest=StartAppRun -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(RobolectricTestRunner::class)
class StartAppRun {
    @Test
    fun startApp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest names no launcher activity")
        // The suppression is needed because Class.forName returns Class<*>, and this generic cast
        // is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<out Activity>
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the window's decor view holds the attached content when it is printed.
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        println("${type.name} shows:")
        show(activity.window.decorView, "  ")
    }

    private fun show(view: View, indent: String) {
        // getResourceEntryName throws for ids that are not in the resources, such as generated
        // ids, so runCatching turns those into no name rather than ending the walk.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        // Each level adds two spaces: the decor view prints at two spaces, its children at four,
        // their children at six.
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
