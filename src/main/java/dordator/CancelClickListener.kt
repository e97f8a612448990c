/*
 * Closes the recipient selection screen on click and reports a cancelled result, so the caller
 * receives no selection.
 */
package dordator

import android.app.Activity
import android.view.View
import com.cydador.android.ui.recipients.RecipientsSelectionActivity

class CancelClickListener(private val activity: RecipientsSelectionActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
