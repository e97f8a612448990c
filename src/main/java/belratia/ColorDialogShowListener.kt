package belratia

import android.content.DialogInterface
import com.mikepenz.fastadapter.FastAdapter
import app.question.mapping.SelectExtension
import com.cydador.android.ui.cydador.settings.info.BelraTiaEditActivity
import items.ColorItem

class ColorDialogShowListener(private val activity: BelraTiaEditActivity, private val container: FastAdapter<ColorItem>) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        container.getExtension<SelectExtension<ColorItem>>()?.let {
            // Preselects by the ordinal of options, so adapter order must match that order.
            // Without a select extension nothing is preselected.
            it.select(activity.options.ordinal)
        }
    }
}
