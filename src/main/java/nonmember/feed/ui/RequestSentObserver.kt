/*
 * On any emission, whatever its value, marks the join button as request-sent and disables it. It
 * then shows a dialog whose OK button ends the activity through PrivateRequestDialogListener.
 */
package nonmember.feed.ui

import android.widget.TextView
import androidx.lifecycle.Observer
import app.drawer.mapDetail
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import com.vitastudent.my.R
import dialogs.AlertDialog

class RequestSentObserver<T>(val activity: NonMemberCydadorFeedActivity) : Observer<T> {
    override fun onChanged(t: T) {
        activity.findViewById<TextView>(R.id.tv_anmpv_join)
            .setText(activity.getString(R.string.cydador_profile_request_sent))
        activity.findViewById<TextView>(R.id.tv_anmpv_join).setEnabled(false)
        val builder = AlertDialog.Builder(activity)
        builder.formattedContent(
            R.string.join_request_pending,
            activity.getString(R.string.community_noun_singular)
        )
        builder.positiveText(R.string.ok)
        // The OK button is tinted with the cydador's palette colour, and the dialog is not
        // cancelable, so it closes through that button.
        builder.positiveColorRes(mapDetail(activity.viewModel.cydador).palette.colorRes())
        builder.cancelable = false
        builder.onPositive = PrivateRequestDialogListener(this)
        builder.show()
    }
}
