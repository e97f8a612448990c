/*
 * Success callback for account creation: casts its argument to a PaymentCard, converts it with
 * CommonUtils.toOfferRecord, and publishes a finished SubmitState carrying that wallet.
 */
package app.alrimex

import app.booking2.CommonUtils
import app.status2.PaymentCard
import com.cydador.android.ui.alrimex.AlriMexViewModel
import kotlin.jvm.internal.Lambda

internal class AccountCreatedHandler(
    private val viewModel: AlriMexViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val it = p1 as PaymentCard
        viewModel.submitState.value = AlriMexViewModel.SubmitState(
            isDone = true,
            wallet = CommonUtils.toOfferRecord(it)
        )
    }
}
