package app.account.email

import ix.f_2

class ChangeEmailFinishConsumer<T>(private val viewModel: AccountEmailViewModel) : f_2<T> {
    /** Fires the dismiss event and stops loading. */
    override fun accept(unit: T) = viewModel.run {
        // The emitted null only marks the event; it carries no data.
        dismissEvent.value = null
        isLoading.value = false
    }
}
