/*
 * Error callback for a location update. It is built with the location held before the change, so
 * that value can be restored.
 */
package app.account2

import app.category.LocationModel
import java.util.Objects
import x00.a_2

/**
 * When updating failed
 * - report error
 * - switch state into [AccountViewModel2.PhoneChangeState.Failed]
 * - rollback modified location value [AccountViewModel2.locationData]
 */
internal class LocationUpdateErrorHandler internal constructor(private val viewModel: AccountViewModel2,
                                                               private val location: LocationModel?) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        a_2.a.e(throwable, "Failed to update user's location")
        Objects.requireNonNull(viewModel.userRepository)
        viewModel.errorReporter.handle(throwable)

        viewModel.phoneChangeData.value = AccountViewModel2.PhoneChangeState.Failed
        // The rollback comes after the Failed state, so LocationObserver redraws the item with the
        // old value. A null previous location shows the unspecified text.
        viewModel.locationData.value = location
    }

}
