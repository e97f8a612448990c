/*
 * Handles a members-count stream error by logging it with a message and reporting it through the
 * view model's logger; no state changes.
 */
package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewViewModel

internal class MembersCountErrorHandler(private val viewModel: CydadorViewViewModel) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {

        x00.a_2.a.e(throwable, "Unable to observe members count")

        viewModel.logger.report(throwable)
    }
}
