/*
 * Click handler that starts the avatar selection screen through an intent action restricted to the
 * activity's own package.
 */
package app.cydador.navigation

import android.content.Intent
import android.view.View
import app.intents.withPackage
import app.model6.Pair2
import com.cydador.android.core.IdentityType
import com.cydador.android.ui.cydador.view.CydadorViewActivity

/**
 * Opens avatar selection with the activity palette and the CYDADOR identity type.
 */
class AvatarSelectionLauncher(val activity: CydadorViewActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        // Started for a result with request code 103, so the reply comes back to the activity's
        // result callback under that code.
        activity.startActivityForResult(Intent("action.launch.avatarselection").withPackage(activity).putExtra("arg.avatarselection.configuration", Pair2(activity.palette, IdentityType.CYDADOR)), 103)
    }
}
