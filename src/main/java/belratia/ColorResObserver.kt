/*
 * Shows the colour resource id from colorRes in valueItem and reveals that row with an animation.
 */
package belratia

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.info.BelraTiaEditActivity
import app.ui2.ViewUtils

class ColorResObserver<T>(private val activity: BelraTiaEditActivity) : Observer<T> {
    override fun onChanged(o: T) {
        // Null values are ignored, so valueItem keeps whatever it showed before.
        val resId = o as Int?
        if (resId != null) {
            activity.binding.valueItem.value = resId.toString()
            ViewUtils.setVisibleAnimated(activity.binding.valueItem)
        }
    }

}
