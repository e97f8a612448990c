package app.account2

import user.Gender
import java.util.Objects
import x00.a_2

/**
 * When updating failed
 * - report error
 * - switch state into [AccountViewModel2.EmailChangeState.Failed]
 * - rollback modified gender value [AccountViewModel2.nameData]
 */
internal class GenderUpdateErrorHandler internal constructor(private val viewModel: AccountViewModel2, private val gender: Gender?) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        a_2.a.e(throwable, "Failed to update gender")
        // Throws NullPointerException when updater is null, so the error is then not reported and
        // the state is not changed.
        Objects.requireNonNull(viewModel.userRepository)
        viewModel.errorReporter.handle(throwable)

        viewModel.emailChangeData.value = AccountViewModel2.EmailChangeState.Failed
        viewModel.nameData.value = gender
    }

}
