/*
 * Gives the treasurer role to the chosen member. updateContentMeta receives the current space's
 * author, the member's id and display name, and Role.TREASURER. TreasurerShowLoadingConsumer runs
 * on subscription and the call runs on the IO scheduler, with results delivered on the main
 * thread. Completion goes to TreasurerHideLoadingAction and failure to
 * TreasurerTransferErrorConsumer. The subscription joins viewModel.disposables.
 */
package treasurer.ui

import com.cydador.android.core.model.persona.MemberModel
import com.cydador.android.core.model.persona.displayName
import com.cydador.android.core.model.persona.id
import app.membership2.Role
import com.cydador.android.ui.cydador.wallet.settings.treasurer.TransferTreasurerActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TreasurerTransferAction(private val activity: TransferTreasurerActivity, private val treasurer: MemberModel) : () -> Unit {

    override fun invoke() {

        val viewModel = activity.viewModel

        val currentSpace = viewModel.currentSpace.d()

        viewModel.service.service.updateContentMeta(
                currentSpace?.author ?: "", treasurer.id!!, treasurer.displayName, Role.TREASURER
            ).doOnSubscribe(TreasurerShowLoadingConsumer<Any?>(viewModel))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TreasurerHideLoadingAction(viewModel), TreasurerTransferErrorConsumer<Any?>(viewModel))
            .also(viewModel.disposables::add)

    }

}
