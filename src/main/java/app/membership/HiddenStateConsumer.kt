/*
 * Ignores the emitted value and always sets the view model's state to Busy.Hidden.
 */
package app.membership

import app.membership.MembershipViewModel.MembershipState
import io.reactivex.functions.Consumer

class HiddenStateConsumer<T>(val viewModel: MembershipViewModel) : Consumer<T> {

    override fun accept(t: T) {
        viewModel.mutableState.value = MembershipState.Busy.Hidden
    }
}
