package treasurer.ui

import app.model7.UserProfile
import app.membership2.Role
import com.cydador.android.ui.cydador.wallet.settings.treasurer.TransferTreasurerActivity
import rxjava.android.SchedulerProvider
import rxjava.schedulers.Schedulers

class TreasurerTransferAction(private val activity: TransferTreasurerActivity, private val treasurer: UserProfile) : () -> Unit {

    override fun invoke() {

        val viewModel = activity.viewModel

        // With no current space an empty author string is sent.
        val currentSpace = viewModel.currentSpace.d()

        viewModel.service.api.transferRole(
                currentSpace?.author ?: "", treasurer.id, treasurer.name, Role.TREASURER
            ).doOnSubscribe(TreasurerShowLoadingConsumer<Any?>(viewModel))
            .subscribeOn(Schedulers.IO)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(TreasurerHideLoadingAction(viewModel), TreasurerTransferErrorConsumer<Any?>(viewModel))
            .also(viewModel.disposables::add)

    }

}
