/*
 * Turns the loaded record and its FlagsWithLabel into CydadorLoadParams after logging the record's
 * groups. When an access token is stored, it asks the SelectionChecker about those groups and lets
 * PrivilegeStateMapper take the answer as refresh.
 */
package nonmember.feed.ui

import app.settings.FlagsWithLabel
import app.sync2.SelectionChecker
import forms.Record
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleJust
import logging.Logger

internal class PrivilegeRequestMapper(private val viewModel: CydadorViewModel,
                                      private val checker: SelectionChecker) : Function<Pair<Record, FlagsWithLabel>, Single<CydadorViewModel.CydadorLoadParams>> {
    override fun apply(loaded: Pair<Record, FlagsWithLabel>): Single<CydadorViewModel.CydadorLoadParams> {
        val (cydador, privileges) = loaded
        Logger.log("Cydador requires " + cydador.groups?.joinToString(transform = CommaSeparator) + " privileges")
        return if (viewModel.prefs.getAccessToken() != null) {
            checker.checkSelection(cydador.groups).map(PrivilegeStateMapper(cydador, privileges))
        } else {
            // Without a token, no check runs and the params are emitted at once with refresh set
            // to true.
            SingleJust(CydadorViewModel.CydadorLoadParams(cydador, true, privileges))
        }
    }
}
