/*
 * Starts the app's destination screens from tile actions. Each method takes a LauncherContext for
 * its Context and builds an intent with a configuration extra. Most use action strings with
 * withAppPackage, and openTile asks the IntentFactory host first. The class is open so its launch
 * methods can be overridden.
 */
package app.deeplinks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.intents.withAppPackage
import app.links.CustomTabs
import app.maintenance.qr.QrCaptureLauncher
import app.model6.Alert
import app.model6.Label2
import app.model6.Receipt
import app.model6.Token
import androidx.navigation.NavController
import com.cydador.android.core.AuthAction
import com.cydador.android.ui.main.homefeed.HomeFeedActivity
import com.vitastudent.my.R
import timber.log.Timber

open class TileLauncher(val host: IntentFactory) {
    data class LauncherContext(
            val context: Context,
            val navigator: NavController?,
            val analytics: QrCaptureLauncher
    ) {
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    /**
     * A non-blank msg wins: "hi" gives Notice("hi"). A null or blank msg with warning "w" gives
     * Warning("w"), and both null or blank give Silent.
     */
    fun launchExplore(launcherContext: LauncherContext, msg: String? = null, warning: String? = null) {
        val signUp: Alert = when {
            msg == null || msg.isBlank() -> if (warning == null || warning.isBlank()) Alert.Silent else Alert.Warning(warning)
            else -> Alert.Notice(msg)
        }

        val context = launcherContext.context
        context.startActivity(
                Intent("action.launch.explore").withAppPackage(context)
                        .putExtra("arg.explore.configuration", signUp)
        )
    }

    open fun openHomeFeed(launcherContext: LauncherContext, tag: String?) {
        // A null tag opens HomeFeedActivity directly, and any other tag opens the tag-filter
        // action carrying Label2(tag).
        val intent = when {
            tag == null -> Intent(launcherContext.context, HomeFeedActivity::class.java)
            else -> Intent("action.launch.homefeedtagfilter").withAppPackage(launcherContext.context)
                    .putExtra("arg.homefeedtag.configuration", Label2(tag))
        }
        // The activity is resolved first and the launch is wrapped in a catch, so a missing target
        // is only logged and never crashes.
        if (intent.resolveActivity(launcherContext.context.packageManager) != null) {
            try {
                launcherContext.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e, "Failed to launch this homefeed tile action: $tag")
            }
        } else {
            Timber.w("Unable to launch this homefeed tile action: $tag")
        }
    }

    open fun openTileView(launcherContext: LauncherContext, token: String) {
        val context = launcherContext.context
        context.startActivity(
                Intent("action.launch.padoqview").withAppPackage(context)
                        .putExtra("arg.padoqview.configuration", Token(token))
        )
    }

    /**
     * signUp true opens onboarding in SIGN_UP mode, and false opens it in LOG_IN mode.
     */
    open fun openOnboarding(launcherContext: LauncherContext, signUp: Boolean) {
        val context = launcherContext.context
        context.startActivity(
                Intent("action.launch.onboarding").withAppPackage(context)
                        .putExtra("arg.onboarding.configuration", Receipt(if (signUp) AuthAction.SIGN_UP else AuthAction.LOG_IN))
        )
    }

    open fun openTile(launcherContext: LauncherContext, link: String) {
        // Links the app can't open itself go to a custom tab
        val intent = host.createIntent(launcherContext.context, link)
        // A null intent from host.createIntent means no in-app target, so the raw link is parsed
        // as a Uri and shown in a tab tinted with colorPrimary.
        if (intent != null) {
            launcherContext.context.startActivity(intent)
        } else {
            CustomTabs.launch(launcherContext.context, Uri.parse(link), R.color.colorPrimary)
        }
    }
}
