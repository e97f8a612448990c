/*
 * Reflects the sending state in the chat input. While the value is true, the loading bar shows and
 * the camera and send buttons are disabled. A false or null value hides the bar and enables both
 * buttons.
 */
package app.chat

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class SendingStateObserver<T>(
    private val fragment: ChatDetailFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // Null counts as not sending, so a cleared value leaves the input usable.
        val isSending: Boolean? = t as Boolean?
        if (isSending == true) {
            (fragment.findCachedViewById(R.id.mpb_hff_cydador_loading) as MaterialProgressBar).visibility = View.VISIBLE
            (fragment.findCachedViewById(R.id.cameraBtn) as ImageButton).isEnabled = false
            (fragment.findCachedViewById(R.id.sendBtm) as TextView).isEnabled = false
        } else {
            (fragment.findCachedViewById(R.id.mpb_hff_cydador_loading) as MaterialProgressBar).visibility = View.GONE
            (fragment.findCachedViewById(R.id.cameraBtn) as ImageButton).isEnabled = true
            (fragment.findCachedViewById(R.id.sendBtm) as TextView).isEnabled = true
        }
    }
}
