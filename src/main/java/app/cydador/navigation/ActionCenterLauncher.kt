package app.cydador.navigation

import android.content.Intent
import android.view.View
import app.intents.withPackage
import app.model6.Setting
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

class ActionCenterLauncher(val activity: CydadorViewActivity) : (View) -> Unit {

    override fun invoke(p1: View) {
        // Details must be Success when tapped, or the cast throws. Passes the cydador author with
        // true.
        activity.startActivity(Intent("action.launch.actioncenter").withPackage(activity).putExtra("arg.actioncenter.configuration", Setting((activity.viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador.author, true)))
    }
}
