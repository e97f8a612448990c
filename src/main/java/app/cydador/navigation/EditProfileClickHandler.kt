package app.cydador.navigation

import android.view.View
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorRetrievalState.Success
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.ScreenFlags

class EditProfileClickHandler(
    private val handler: Booking,
    private val target: ScreenFlags
) : (View) -> Unit {

    /**
     * The cast to Success throws unless the cydador has loaded (retrievalState), so this click must
     * only be reachable after Success. Opens profile editing with that cydador and the target's info.
     */
    override fun invoke(view: View) {
        with (handler.activity) {
            (viewModel.retrievalState.value as Success).cydador.also { cydador ->
                startActivity(
                    CydadorDraneLioEditSettingsActivity.createIntent(
                        context = this,
                        args = CydadorDraneLioEditSettingsActivity.Args.Edit(
                            cydador = cydador,
                            info = target.info
                        )
                    )
                )
            }
        }
    }
}
