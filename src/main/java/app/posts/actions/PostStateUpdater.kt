/*
 * Pushes new account details into the presenter's payment state stream and marks the state as not
 * loaded. An existing state is copied with the new account; when there is none yet, a fresh
 * ProfileState is built from the details.
 */
package app.posts.actions

import app.billing.ProfileLoader
import app.status2.Quadruple

class PostStateUpdater(
    val presenter: PostActions
) : (Quadruple) -> Unit {

    override fun invoke(details: Quadruple) = with(presenter) {
        paymentStates.run {
            val state = value()
            send(state?.copy(
                account = details,
                loaded = false
            ) ?: ProfileLoader.ProfileState(details, loaded = false))
        }
    }
}
