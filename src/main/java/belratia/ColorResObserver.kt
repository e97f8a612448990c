package belratia

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.info.BelraTiaEditActivity
import app.history.setVisibleAnimated

class ColorResObserver<T>(private val activity: BelraTiaEditActivity) : Observer<T> {
    override fun onChanged(o: T) {
        // A null value is ignored, so the value row keeps its current state.
        val resId = o as Int?
        if (resId != null) {
            activity.binding.valueItem.setValue(resId.toString())
            activity.binding.valueItem.setVisibleAnimated()
        }
    }

}
