/*
 * Styles the send-message header whenever the recipient arguments arrive. The send button takes
 * the recipient's palette, the title is the string resource formatted with displayName, and the
 * avatar drawable and status bar both take the palette's colorRes. Each binding view is cast to
 * its concrete widget type before use.
 */
package app.cydador.sendmessage

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.calendar.AppHelpers
import app.ui2.SystemBars
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.padoqprofile.sendmessage.SendMessageActivity
import com.vitastudent.my.R
import java.util.Locale

internal class SendMessageHeaderObserver<T> (
    private val activity: SendMessageActivity
): Observer<SendMessageArgs> {
    override fun onChanged(args: SendMessageArgs) {
        (activity.binding.sendButton as PaletteSolidGradientButton).applyPalette(args.userType)
        (activity.binding.titleView as TextView).text = String.format(
            Locale.getDefault(),
            activity.resources.getString(R.string.cydador_profile_send_message_title),
            args.displayName
        )
        // Tints the avatar's current drawable in place, with the same colour resource as the
        // status bar below, so the two stay in step.
        AppHelpers.tintDrawableRes(
            (activity.binding.avatarView as ImageView).drawable,
            activity,
            args.userType.colorRes()
        )
        SystemBars.setStatusBarColor2(activity, args.userType.colorRes())
    }
}
