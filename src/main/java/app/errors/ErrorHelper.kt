package app.errors

import androidx.annotation.StringRes
import app.feedback.BaseActivity

/** Shows a screen's message by its string resource, in the screen's message dialog. */
object ErrorHelper {
    fun showMessage(activity: BaseActivity, @StringRes messageRes: Int) = activity.showMessageDialog(activity.getString(messageRes))
}
