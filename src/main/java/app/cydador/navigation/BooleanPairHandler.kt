/*
 * Once both values are non-null, updates the presenter with true only when loading and not
 * successful.
 */
package app.cydador.navigation

import app.state.CombinedFlag

class BooleanPairHandler(private val presenter: CombinedFlag) :
        Function2<Boolean?, Boolean?, Unit> {

    override fun invoke(isLoading: Boolean?, success: Boolean?) {

        if (isLoading != null && success != null) {

            presenter.update(!success && isLoading)
        }
    }
}
