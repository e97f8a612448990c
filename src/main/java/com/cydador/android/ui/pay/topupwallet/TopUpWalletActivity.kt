/*
 * Shows the top-up screen for the one wallet passed in the launching intent, and turns taps and
 * activity results into calls on TopUpWalletViewModel. onCreate puts the wallet into walletState,
 * syncs the wallet when it is inactive, loads the user records, wires the amount input and card
 * button, and binds one observer to each view-model state. Each resume reloads the active card and
 * re-arms the submit button, which checks the amount and then requests the payment. Every Rx
 * subscription started here goes into the view model's disposables, and views are looked up once
 * and then kept in viewCache.
 */
package com.cydador.android.ui.pay.topupwallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.textinput.CurrencyInput
import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel.TopUpError
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity
import com.vitastudent.my.R
import app.component.AppComponent
import units.dpToPx
import app.calendar.ModelConverters
import drawables.setEndIconTintedOptional
import app.billing.StoreHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.links.LinkHost
import app.booking2.OfferRecord
import app.topupwallet.observers.ActivityFinishObserver
import app.topupwallet.observers.CardButtonTextObserver
import app.topupwallet.observers.NoOpErrorConsumer
import app.topupwallet.observers.SubmitEnabledObserver
import app.topupwallet.observers.SyncWalletErrorConsumer
import app.topupwallet.observers.TopUpErrorMapper
import app.topupwallet.observers.TopUpResultObserver
import app.topupwallet.observers.TopUpSuccessMapper
import app.topupwallet.observers.SyncErrorHandler
import observers.UserUpdateConsumer
import app.topupwallet.observers.VerificationResultObserver
import app.topupwallet.observers.ViewStateObserver
import app.topupwallet.observers.WalletRefreshConsumer
import app.topupwallet.observers.MadeActiveAction
import app.category.ColorPalette
import app.billing.RepositoryHolder
import app.billing.PaymentResponse
import app.billing.RecordSource
import java.util.concurrent.TimeUnit

class TopUpWalletActivity : BaseActivity() {
    /**
     * Set in injectComponent; the lazy viewModel below reads it on first use, so viewModel must
     * not be touched before injection has run.
     */
    lateinit var viewModelFactory: TopUpWalletViewModel.ViewModelFactory
    var viewCache: HashMap<Int, View>? = null
    val viewModel: TopUpWalletViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(TopUpWalletViewModel::class.java)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    override fun injectComponent(appComponent: AppComponent) {
        with(appComponent) {
            // Arguments follow the factory's order: two separate StoreHolder wrappers over the
            // same preference store become cardGateway and paymentGateway, getDownloader becomes
            // errorReporter and getDispatcher becomes accountProvider.
            viewModelFactory = TopUpWalletViewModel.ViewModelFactory(
                LinkHost(getContext(), 0),
                StoreHolder(getPreferenceStore()),
                StoreHolder(getPreferenceStore()),
                RepositoryHolder(getScheduler()),
                getDownloader(),
                getDispatcher(),
                PaymentResponse(getPreferenceStore()),
                RecordSource(getScheduler())
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                // On success the screen shows the success state at once, clears pending
                // attachments and, after a 1500 ms timer on the io scheduler, hands the refresh to
                // WalletRefreshConsumer on the main thread; timer errors are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.loadingState.value = TopUpWalletViewModel.LoadingState(isSuccess = true)
                    viewModel.accountProvider.clearAttachments()
                    viewModel.disposables += Observable.timer(
                        1500,
                        TimeUnit.MILLISECONDS,
                        Schedulers.io()
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(WalletRefreshConsumer(viewModel), NoOpErrorConsumer)
                } else {
                    // Any other result code, including cancel, reports the check as not
                    // successful.
                    viewModel.loadingState.value = TopUpWalletViewModel.LoadingState(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_up_wallet)

        intent?.run {
            if (!hasExtra(KEY_WALLET)) {
                // intentFor always adds this extra, so an intent built without it fails here
                // before any view is wired.
                throw IllegalArgumentException("You can't open TopUpWalletActivity without specified WalletModel object")
            }
            with(viewModel) {
                // The cast throws if the extra is null or not an OfferRecord.
                val wallet = getParcelableExtra(KEY_WALLET) as OfferRecord
                walletState.value = TopUpWalletViewModel.WalletResult(wallet = wallet)
                if (!wallet.isActive) {
                    // For an inactive wallet this replaces the state set just above with a loading
                    // state that keeps the same wallet.
                    walletState.value = TopUpWalletViewModel.WalletResult(wallet = wallet, isLoading = true)
                    // The user records are requested only after the wallet sync completes; each
                    // emitted record goes to UserUpdateConsumer, and only completion or error
                    // reaches the main-thread handlers, with MadeActiveAction getting the original
                    // wallet.
                    val walletSync = walletGateway.source.deleteProduct(wallet.toDto())
                    val users = userStream.recordList()
                    disposables += walletSync
                        .andThen(
                            users.toObservable()
                                .doOnNext(UserUpdateConsumer(this))
                                .ignoreElements()
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = SyncWalletErrorConsumer(this)::accept,
                            onComplete = MadeActiveAction(this, wallet)
                        )
                } else {
                    // An active wallet skips the sync; the user records are still loaded on io,
                    // and this subscription handles only errors.
                    val users = userStream.recordList()
                    disposables += users.toObservable()
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(onError = SyncErrorHandler(this))
                }

                // Reload the active card for the wallet
                loadActiveCard()
            }
        }

        (findCachedViewById(R.id.ci_atuw_amount) as CurrencyInput).amountChanged = { amount ->
            viewModel.amount = amount
        }

        (findCachedViewById(R.id.b_atuw_card) as Button).text = getString(R.string.pay_add_details)
        (findCachedViewById(R.id.b_atuw_card) as Button).setEndIconTintedOptional(
            R.drawable.chevron,
            ColorPalette.THEME.colorRes()
        )
        (findCachedViewById(R.id.b_atuw_card) as Button).setPadding(
            12.dpToPx(this),
            0,
            16.dpToPx(this),
            0
        )

        (findCachedViewById(R.id.ib_atuw_close) as ImageButton).setOnClickListener {
            finish()
        }

        (findCachedViewById(R.id.b_atuw_card) as Button).setOnClickListener {
            // The double-bang reads cannot fail after onCreate, because walletState is set above
            // before this listener can fire.
            val intent = UpdateCreditCardActivity.createIntent(
                this@TopUpWalletActivity,
                viewModel.walletState.value!!.wallet!!.currency,
                true
            )
            startActivity(intent)
        }

        // Each state is bound with this activity as lifecycle owner, so the observers get updates
        // only while the screen is active.
        with(viewModel) {
            walletState.observe(this@TopUpWalletActivity, ViewStateObserver(this@TopUpWalletActivity))
            activeCardState.observe(this@TopUpWalletActivity, CardButtonTextObserver(this@TopUpWalletActivity))
            hasCardState.observe(this@TopUpWalletActivity, SubmitEnabledObserver(this@TopUpWalletActivity))
            topUpState.observe(this@TopUpWalletActivity, TopUpResultObserver(this@TopUpWalletActivity))
            loadingState.observe(this@TopUpWalletActivity, VerificationResultObserver(this@TopUpWalletActivity))
            pageRefresh.observe(this@TopUpWalletActivity, ActivityFinishObserver(this@TopUpWalletActivity))
        }
    }

    override fun onAfterResume() {
        // Back from the card page that the card button opens, her active card loads again.
        viewModel.loadActiveCard()
        with(viewModel) {
            (findCachedViewById(R.id.btn_atuw_submit) as PaletteSolidGradientButton).setOnClickListener {
                // Allow to pay only if we are not loading anything at the moment
                if (topUpState.value?.isLoading != true) {
                    // The amount comes from the CurrencyInput callback or the view model's default
                    // of 20.0; 9.99 is rejected with isAmountInvalid, and 10.0 passes.
                    if (amount < 10.0) {
                        topUpState.value = TopUpWalletViewModel.ViewState(isAmountInvalid = true)
                        return@setOnClickListener
                    }

                    // Setting isLoading before the request makes the check above ignore further
                    // taps until a mapper replaces topUpState.
                    topUpState.value = TopUpWalletViewModel.ViewState(isLoading = true)

                    // The major-unit amount is converted with the wallet's currency before it is
                    // sent, and the outcome goes to TopUpSuccessMapper or TopUpErrorMapper on the
                    // main thread.
                    disposables += paymentGateway.source.getCurrencyRate(
                        ModelConverters.majorToMinor(
                            amount, walletState.value!!.wallet!!.currency!!
                        )
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = TopUpErrorMapper(this),
                            onSuccess = TopUpSuccessMapper(this)
                        )
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Views
    ///////////////////////////////////////////////////////////////////////////

    fun findCachedViewById(id: Int): View? {
        // The map is created on the first lookup; a stored null is not returned, so a view that
        // was missing is looked up again next time.
        viewCache?.let {
            val value = it.get(id)
            if (value != null) return value
        } ?: run {
            viewCache = HashMap()
        }
        val v = findViewById<View>(id)
        viewCache!![id] = v
        return v
    }

    companion object {
        private const val KEY_WALLET = "WALLET_MODEL"
        const val defaultCode = 0

        fun showError(activity: TopUpWalletActivity, error: TopUpWalletViewModel.TopUpError) {
            when (error) {
                // SOMETHING_WENT_WRONG_TRY_AGAIN_LATER has no branch of its own and shows the
                // generic server error from the else branch.
                TopUpError.SOME_PROPERTIES_MISSING -> {
                    activity.showAlert(R.string.top_up_wallet_some_wallet_properties_missing_error)
                }
                TopUpError.USER_IS_NOT_AUTHORIZED -> {
                    activity.showAlert(R.string.top_up_wallet_user_is_not_authorized_error)
                }
                TopUpError.DOES_NOT_HAVE_ACCOUNT_WALLET_CARD -> {
                    activity.showAlert(R.string.top_up_wallet_does_not_have_account_wallet_card_error)
                }
                TopUpError.VERIFICATION_FAILURE -> {
                    activity.showAlert(R.string.top_up_wallet_could_not_top_up_error)

                }
                else -> {
                    activity.showAlert(R.string.top_up_wallet_internal_server_error)
                }
            }
        }

        /**
         * Builds the only kind of intent onCreate accepts, with the wallet under the private
         * KEY_WALLET.
         */
        fun intentFor(
            context: Context,
            walletModel: OfferRecord
        ): Intent {
            return Intent(context, TopUpWalletActivity::class.java).apply {
                putExtra(KEY_WALLET, walletModel)
            }
        }
    }
}
