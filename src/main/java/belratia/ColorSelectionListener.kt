/*
 * Handles the colour dialog's button by recording the palette stored in the shared Ref (set by
 * SelectionCombiner) and applying it on screen.
 */
package belratia

import app.category.ColorPalette
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.ui.cydador.settings.info.BelraTiaEditActivity
import kotlin.jvm.internal.Ref

class ColorSelectionListener(private val activity: BelraTiaEditActivity, private val callback: Ref.ObjectRef<Any?>) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        activity.viewModel.run {
            // Only a palette that differs from infoState.type is kept as an edit. Picking the
            // current one resets draft.status to null, but it is still applied on screen.
            if (infoState.type != (callback.element as ColorPalette)) {
                draft.status = callback.element as ColorPalette
            } else {
                draft.status = null
            }
            activity.applyColor(callback.element as ColorPalette)
        }
    }
}
