package app.cydador.navigation

import android.content.Intent
import android.view.View
import app.model6.Label as BookingConfiguration
import app.calendar.ModelConverters
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

/**
 * Opens booking for the cydador held in cydadorState, which must be Success or the cast throws.
 */
internal class BookingLaunchHandler(private val activity: CydadorViewActivity) : Function1<View, Unit>
{
    override fun invoke(it: View)
    {

        val cydadorId: String = (activity.viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador.id

        // The configuration carries only the cydador id.
        val configuration = BookingConfiguration(cydadorId)

        // The extra key must match what the booking screen reads.
        activity.startActivity(
                ModelConverters.withPackage(Intent("action.launch.booking"), activity)
                        .putExtra("arg.booking.configuration", configuration)
        )
    }
}
