package app.calendar

import app.ui2.hide
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class HideLoadingAction(
    val owner: CalendarStateObserver
) : (Long) -> Unit {
    /**
     * viewState is ignored: any emitted value hides the progress bar.
     */
    override fun invoke(viewState: Long) {
        // Once our loading state has finished
        // We hide the loading indicator when we're done
        owner.activity.findViewById<MaterialProgressBar>(R.id.mpb_apc_loading).hide()
    }
}
