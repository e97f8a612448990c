/*
 * Starts two subscriptions as soon as the view model is created: the wallet sync, whose failures
 * become a Unit on syncData, and the active wallet stream, whose records are converted to
 * OfferRecord and put on walletData. Both subscriptions are passed to disposables.
 */
package app.wallet.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import app.billing.RecordSource
import app.booking2.CommonUtils
import app.booking2.OfferRecord
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost
import rxjava.ext.h
import rxjava.ext.f

class WalletSettingsViewModel(
    app: LinkHost,
    val walletsUseCase: RecordSource,
    val activeWalletUseCase: RecordSource
) : RxViewModel(app) {

    val themeData = s_2<CardDraft>()
    var walletData = s_2<OfferRecord>()
    var syncData = s_2<Unit>()

    init {
        // Only failures of the wallet sync are handled
        disposables.b(walletsUseCase.recordList().w(ey.a_2.c)
            .o(ex.a_2.a())
            .f({
                x00.a_2.a.e(it, "Active Wallet sync failure")
                // syncData carries only Unit, so whoever observes it learns that the sync failed
                // but not why.
                syncData.l(Unit)
            }))
        // Each emitted active wallet is mapped and published
        disposables.b(activeWalletUseCase.records().w(ey.a_2.c)
            .p(ex.a_2.a())
            .h {
                // CommonUtils.toOfferRecord turns each record into the OfferRecord type whose
                // description WalletSelectObserver shows.
                walletData.l(CommonUtils.toOfferRecord(it))
            })
    }

    class WalletSettingsViewModelFactory(
        val linkHost: LinkHost,
        val walletsUseCase: RecordSource,
        val activeWalletUseCase: RecordSource
    ) : ViewModelProvider.Factory {
        /**
         * Builds the view model from the factory's two use cases whatever modelClass is asked for.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return WalletSettingsViewModel(linkHost, walletsUseCase, activeWalletUseCase) as T
        }
    }
}
