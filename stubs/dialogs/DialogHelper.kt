// Material Dialogs' Builder.show() under the readable name the dialog code calls it by: builds the
// dialog from the builder, shows it and returns it.
package dialogs

import com.afollestad.materialdialogs.MaterialDialog

object DialogHelper {
    @JvmStatic
    fun show(builder: MaterialDialog.Builder): MaterialDialog = builder.show()
}

/**
 * Shows the dialog unless the activity it belongs to is finishing or gone (a window added then
 * throws BadTokenException); returns the shown dialog, or null when nothing was shown.
 */
fun MaterialDialog.Builder.showSafe(): MaterialDialog? {
    val activity = context as? android.app.Activity
    return if (activity != null && (activity.isFinishing || activity.isDestroyed)) null else show()
}
