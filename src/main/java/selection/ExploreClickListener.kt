package selection

import android.content.Intent
import android.view.View
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import app.model6.Alert
import app.intents.withPackage

/**
 * Launches the explore activity when clicked.
 */
class ExploreClickListener(
    private val mSelectionFragment: CydadorSelectionFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val ctx = mSelectionFragment.requireContext()

        val configuration = Alert.Silent

        // The intent uses the explore action, goes through the withPackage extension with the
        // context, and carries Alert.Silent as its configuration extra.
        val intent =
            Intent("action.launch.explore")
                .withPackage(ctx)
                .putExtra("arg.explore.configuration", configuration)

        mSelectionFragment.startActivity(intent)
    }
}
