/*
 * Turns a named action into a screen launch in two steps. The launch helpers and to() pack an
 * action string and a boolean flag into a Bundle, then start MainActivity with it through
 * startActivityWithBundle and startActivityWithExtras. handleIntent later reads the action from an
 * incoming Intent and starts the matching activity, sometimes only after requestPermission reports
 * the permissions granted. It then strips the action and flag extras. All action and key strings
 * are computed once, when the object is first used, and every method shares them read-only.
 */
package exitflow.app.screen.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.junk.clean.ui.OnboardingActivity
import outside.trigger.core.GalleryHostActivity
import outside.trigger.core.HomeFragment
import outside.trigger.core.StringDecoder
import app.feature.ui.dialog.common.HomeActivity
import screens.onboarding.wizard.steps.OnboardingHostFragment
import app.feature.scan.pages.ui.PageHostActivity
import app.ui.util.PermissionHelper
import app.ui.util.ToastHelper
import app.core.main.common.ScanActivity
import core.app.App
import ralritro.rlmkexe.TaskListActivity
import turbo.aka.megatron.R

object IntentRouter {

    /**
     * Keys handleIntent reads the action and flag under; both are removed from the intent after
     * dispatch.
     */
    @JvmField val EXTRA_ACTION: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    @JvmField val EXTRA_FLAG: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    /**
     * Action values matched against the EXTRA_ACTION extra in handleIntent's when block.
     */
    @JvmField val ACTION_FLAG: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    @JvmField val ACTION_PERMISSIONS: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    @JvmField val ACTION_OPEN_MAIN: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    @JvmField val ACTION_STORAGE: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    @JvmField val ACTION_SETTINGS: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    @JvmField val ACTION_LOGIN: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    @JvmField val ACTION_CONTACTS: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    @JvmField val ACTION_LOCATION: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    @JvmField val ACTION_CAMERA: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    @JvmField val ACTION_HOME: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    @JvmField val ACTION_NOTIFY: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    @JvmField val ACTION_HELP: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    @JvmField val ACTION_PROFILE: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    // Shows a message when the requested permissions are not granted.
    fun requestPermission(context: Context, permissions: Array<String>, onGranted: () -> Unit) {
        // onGranted is passed through untouched, so a caller's launch happens only if
        // App.requestPermission calls it; the trailing lambda handles the denied case.
        App.requestPermission(context, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), permissions, onGranted) {
            ToastHelper.showToast(context, context.getString(R.string.permission_denied_message))
        }
    }

    fun handleIntent(context: Context, intent: Intent?, onResult: (Int) -> Unit) {
        // A null intent returns at once, before the extras cleanup below runs.
        if (intent == null) return
        // String subjects compare by equality, and the first matching branch wins. An absent
        // action, or one matching no constant, falls through without launching anything.
        when (intent.getStringExtra(EXTRA_ACTION)) {
            // Permission-gated branches start their activity only inside the granted callback, so
            // nothing opens when the request is denied.
            ACTION_SETTINGS -> requestPermission(context, PermissionHelper.settingsPermissions()) {
                context.startActivity(Intent(context, GalleryHostActivity::class.java))
            }
            ACTION_PROFILE -> context.startActivity(Intent(context, app.junk.clean.ui.MainActivity::class.java))
            ACTION_HOME -> context.startActivity(Intent(context, PageHostActivity::class.java))
            ACTION_STORAGE -> requestPermission(context, PermissionHelper.storagePermissions()) {
                context.startActivity(Intent(context, PageHostActivity::class.java))
            }
            ACTION_LOCATION -> requestPermission(context, PermissionHelper.locationPermissions()) {
                context.startActivity(Intent(context, HomeActivity::class.java))
            }
            ACTION_CONTACTS -> requestPermission(context, PermissionHelper.contactsPermissions()) {
                context.startActivity(Intent(context, OnboardingHostFragment::class.java))
            }
            ACTION_LOGIN -> requestPermission(context, PermissionHelper.loginPermissions()) {
                context.startActivity(Intent(context, HomeFragment::class.java))
            }
            ACTION_PERMISSIONS -> context.startActivity(Intent(context, app.junk.clean.ui.MainActivity::class.java))
            // With the flag set, ScanActivity opens at once and carries the flag, skipping the
            // permission request. When the flag is unset or missing it defaults to false, and
            // permissions are requested first. For example, EXTRA_FLAG=true launches immediately,
            // while an intent without it waits on flagPermissions.
            ACTION_FLAG -> {
                if (intent.getBooleanExtra(EXTRA_FLAG, false)) {
                    context.startActivity(Intent(context, ScanActivity::class.java).apply {
                        putExtra(EXTRA_FLAG, true)
                    })
                } else {
                    requestPermission(context, PermissionHelper.flagPermissions()) {
                        context.startActivity(Intent(context, ScanActivity::class.java).apply {
                            putExtra(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), false)
                        })
                    }
                }
            }
            ACTION_NOTIFY -> context.startActivity(Intent(context, HomeActivity::class.java))
            ACTION_HELP -> context.startActivity(Intent(context, app.junk.clean.ui.MainActivity::class.java))
            ACTION_OPEN_MAIN -> context.startActivity(Intent(context, OnboardingActivity::class.java))
            ACTION_CAMERA -> context.startActivity(Intent(context, TaskListActivity::class.java))
        }
        // Clearing the extras means handling the same Intent object again matches no branch, so
        // the action does not repeat. This runs even while a permission request from a branch
        // above is still pending.
        intent.removeExtra(EXTRA_ACTION)
        intent.removeExtra(EXTRA_FLAG)
    }

    /**
     * These helpers differ only in the action constant they hand to to(); launchFlagged alone
     * forwards a caller flag, false by default.
     */
    fun launchProfile(context: Context) = to(context, ACTION_PROFILE)

    fun launchHome(context: Context) = to(context, ACTION_OPEN_MAIN)

    fun launchFlagged(context: Context, flag: Boolean = false) = to(context, ACTION_FLAG, flag)

    fun launchHelp(context: Context) = to(context, ACTION_PERMISSIONS)

    fun launchNotify(context: Context) = to(context, ACTION_NOTIFY)

    fun launchLocation(context: Context) = to(context, ACTION_LOCATION)

    fun launchContacts(context: Context) = to(context, ACTION_CONTACTS)

    fun launchLogin(context: Context) = to(context, ACTION_LOGIN)

    fun launchCamera(context: Context) = to(context, ACTION_CAMERA)

    fun launchSettings(context: Context) = to(context, ACTION_SETTINGS)

    // Opens MainActivity with the action and flag passed as extras.
    fun to(context: Context, action: String, flag: Boolean = false) {
        // The Bundle is built lazily inside the provider and always holds both the action string
        // and the flag.
        startActivityWithBundle(context, bundleProvider = {
            Bundle().apply {
                putString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), action)
                putBoolean(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), flag)
            }
        })
    }

    fun startActivityWithBundle(
        context: Context,
        bundleProvider: (() -> Bundle?)? = null,
        intentConfigurer: (Intent.() -> Unit)? = null
    ) {
        // A null provider, or one that returns null, yields a null bundle, so MainActivity starts
        // without these extras.
        val bundle = bundleProvider?.invoke()
        startActivityWithExtras(context, bundle, intentConfigurer)
    }

    fun startActivityWithExtras(context: Context, bundle: Bundle?, intentConfigurer: (Intent.() -> Unit)?) {
        // The target is fixed to MainActivity; callers can change the intent only through
        // intentConfigurer.
        val intent = Intent(context, MainActivity::class.java)
        if (intentConfigurer != null) {
            intent.intentConfigurer()
        }
        // Extras are merged after intentConfigurer runs, so bundle entries replace any same-key
        // extras the configurer set.
        if (bundle != null) {
            intent.putExtras(bundle)
        }

        // From a non-Activity context, Android requires FLAG_ACTIVITY_NEW_TASK on this intent, and
        // only intentConfigurer can add it.
        context.startActivity(intent)
    }
}
