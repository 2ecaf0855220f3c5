/*
 * Answers the runtime permission prompt that utilcode's PermissionUtils opens through
 * UtilsTransActivity. A test first hands utilcode its own Application with forThisTest. It then
 * recognises the started intent with isPrompt. Finally it calls answer, which builds that screen,
 * grants or denies what it requested, and delivers the result.
 */
package core.app

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// The system's permission prompt, as utilcode's PermissionUtils opens it (its transparent screen), answered as a user would
object PermissionPrompt {
    // utilcode keeps the first Application it is handed (a phone runs one); each Robolectric test has its own
    fun forThisTest(app: Application) = Utils.init(app)

    /**
     * A null intent, or one with no component, is not a prompt.
     */
    fun isPrompt(started: Intent?) = started?.component?.className == UtilsTransActivity::class.java.name

    // Opens the prompt, grants or denies what it asks, and gives the permissions it asked for
    fun answer(started: Intent, grant: Boolean): List<String> {
        val prompt = Robolectric.buildActivity(UtilsTransActivity::class.java, started).setup().get()
        // The request the screen made while it was set up, with its permissions and request code.
        val asked = shadowOf(prompt).lastRequestedPermission
        // Permissions are granted on the application first, so checks made while the result is
        // handled already see them.
        if (grant) shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*asked.requestedPermissions)
        val answer = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same answer; for example, three permissions denied
        // give three PERMISSION_DENIED entries.
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { answer })
        // The main looper is run so that work posted while handling the result is done before
        // answer returns.
        ShadowLooper.idleMainLooper()
        return asked.requestedPermissions.toList()
    }
}
