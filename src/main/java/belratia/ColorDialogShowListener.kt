/*
 * When the colour dialog opens, preselects the picker entry at the ordinal of activity.options, so
 * the current colour shows as chosen.
 */
package belratia

import android.content.DialogInterface
import app.question.mapping.getSelectExtension
import zd.b_2
import com.cydador.android.ui.cydador.settings.info.BelraTiaEditActivity
import ui.colourpicker.ColourPickerAdapter

class ColorDialogShowListener(private val activity: BelraTiaEditActivity, private val container: b_2<ColourPickerAdapter>) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        container.getSelectExtension().let {
            it.selectPosition(activity.options.ordinal, false, false)
        }
    }
}
