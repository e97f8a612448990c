package app.dranelio

import android.content.Intent
import android.view.View
import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsActivity
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity

/**
 * Listener for a click on the edit path
 */
class DraneLioEditClickListener(
    private val activity: CydadorDraneLioSettingsActivity)
    : View.OnClickListener {

    /**
     * The card and draft are read at click time, so the edit screen gets whatever the view model
     * holds at that moment, which may be null.
     */
    override fun onClick(v: View?) {
        // Get the tiles and draft
        val draft = activity.viewModel.mutableDraft.d()
        val tiles = activity.viewModel.mutableCard.d()

        // Populate the config
        val configuration = CydadorDraneLioEditSettingsActivity.Configuration.CydadorMember(
            tiles, activity.viewModel.mutableDraft.d())

        // Launch the activity
        val intent = Intent(activity,CydadorDraneLioEditSettingsActivity::class.java)
            .putExtra("arg.dranelio.configuration",configuration)
        // The edit activity can only find the configuration under this exact extra key.
        activity.startActivity(intent)
    }

}
