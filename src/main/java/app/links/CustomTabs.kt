/*
 * Opens a URI in a Custom Tabs activity using a VIEW intent that carries the Custom Tabs session,
 * instant-apps and toolbar-color extras. If an activity resolves that intent, it is started. It is
 * started for a result only when forResult is set and the context is an Activity. If nothing
 * resolves it, or starting it throws ActivityNotFoundException, a plain VIEW intent for the URI is
 * tried instead, and a toast is shown when nothing handles that either. The ColorPalette overloads
 * reduce to the Int-resource launch.
 */
package app.links

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import app.category.ColorPalette
import app.cydador.creation.AppHelper

object CustomTabs {
    /** The object itself, as the link handlers that take it as a value name it. */
    val instance: CustomTabs get() = this

    fun launch(
        context: Context,
        uri: Uri,
        colorRes: Int,
        forResult: Boolean = false
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        // ORing with Color.BLACK sets every alpha bit, so the toolbar color is fully opaque; the
        // result is never null, so the let below always stores it.
        val colorInt: Int? = b0.b_2.b(context, colorRes) or Color.BLACK
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            // A null session binder still marks the intent as a Custom Tabs request for browsers
            // that handle them.
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        val toolbarColorBundle = Bundle()
        colorInt?.let { toolbarColor ->
            toolbarColorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
        }
        intent.putExtras(toolbarColorBundle)
        val fallbackIntent = Intent(Intent.ACTION_VIEW, uri)
        // A local function lets both the unresolved branch and the catch block share the same
        // fallback.
        fun fallback() = when {
            fallbackIntent.resolveActivity(context.packageManager) != null -> context.startActivity(fallbackIntent)
            else -> AppHelper.showToastRes(context, com.vitastudent.my.R.string.core_no_application_found_to_launch_link)
        }
        when {
            intent.resolveActivity(context.packageManager) != null -> {
                try {
                    if (forResult && context is Activity) {
                        intent.data = uri
                        context.startActivityForResult(intent, 101)
                    } else {
                        intent.data = uri
                        b0.b_2.a_2.b(context, intent, null)
                    }
                } catch (e: ActivityNotFoundException) {
                    x00.a_2.a.e(
                            e,
                            "Couldn't launch custom tabs even though there is an activity"
                    )
                    fallback()
                }
            }
            else -> fallback()
        }
    }

    /** launchWithColorRes under the name the padoq tile menu calls. */
    fun launch(context: Context, uri: Uri, color: ColorPalette) = launchWithColorRes(context, uri, color)

    fun launchWithColorRes(context: Context, uri: Uri, color: ColorPalette, defaultDuration: Boolean = false) {
        launch(
                context,
                uri,
                color.colorRes()
        )
    }
}
