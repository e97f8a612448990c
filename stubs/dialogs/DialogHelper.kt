// Material Dialogs' Builder.show() under the readable name the dialog code calls it by: builds the
// dialog from the builder, shows it and returns it.
package dialogs

import com.afollestad.materialdialogs.MaterialDialog

object DialogHelper {
    @JvmStatic
    fun show(builder: MaterialDialog.Builder): MaterialDialog = builder.show()
}
