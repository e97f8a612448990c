/*
 * Wraps the checker's Boolean as refresh. True lets CydadorLoadedHandler load posts, and false
 * makes it send the groups with FeedLoadedEvent instead.
 */
package nonmember.feed.ui

import app.settings.FlagsWithLabel
import forms.Record
import io.reactivex.functions.Function

internal class PrivilegeStateMapper(private val cydador: Record,
                                    private val privileges: FlagsWithLabel) : Function<Boolean, CydadorViewModel.CydadorLoadParams> {
    override fun apply(requiresMembership: Boolean): CydadorViewModel.CydadorLoadParams {
        return CydadorViewModel.CydadorLoadParams(cydador, requiresMembership, privileges)
    }
}
