/*
 * Confirms one payment described by the Choice in the launch intent. It extends AppCompatActivity
 * directly and gets its dependencies by casting the application context to ComponentProvider, then
 * builds PaymentConfirmationViewModel with the choice. Amount edits and button taps go to the view
 * model. Its wallet, error, funds, summary and payment-state LiveData come back through observers.
 * showPaymentState turns each PaymentState into a dialog message. onActivityResult handles only
 * the wallet and card-payment request codes.
 */
package com.cydador.android.ui.pay.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.billing.LookupRequest
import app.billing.QueryDispatcher
import app.category.ColorPalette
import app.component.ComponentProvider
import app.cydador.repository.ServiceHolder
import app.data.PersonaRepository
import app.model6.Choice
import app.pay.confirm.BalanceObserver
import app.pay.confirm.CloseResultListener
import app.pay.confirm.ErrorStateObserver
import app.pay.confirm.LoadingObserver
import app.pay.confirm.PaymentConfirmationViewModel
import app.pay.confirm.PaymentConfirmationViewModel.Details
import app.pay.confirm.PaymentConfirmationViewModel.PaymentState
import app.pay.confirm.PaymentInfoObserver
import app.pay.confirm.TopUpClickListener
import app.payment.webview.HppViewModel
import app.post2.PostCatalog
import app.post2.PostStateUseCase
import com.cydador.android.ui.pay.topupwallet.TopUpWalletActivity
import com.google.android.gms.wallet.PaymentsClient
import com.vitastudent.my.R
import databinding.ActivityPaymentConfirmationBinding
import reactive.SourceSelector
import ui.clicks.setDebouncedClickListener

/**
 * Confirms a payment opened by action.launch.paymentconfirmation with a [Choice] under
 * arg.paymentconfirmation.configuration: a payment request paid from a wallet or by card
 * (ExtendedChoice), or a direct transfer (KindChoice).
 */
class PaymentConfirmationActivity : androidx.appcompat.app.AppCompatActivity() {

    /**
     * Inflated in onCreate after the view model exists; the observers and dialogs reach the views
     * through it.
     */
    lateinit var binding: ActivityPaymentConfirmationBinding
    /**
     * Assigned in onCreate before any observer or click listener is registered, since all of them
     * read it.
     */
    lateinit var viewModel: PaymentConfirmationViewModel
    /**
     * Read lazily from the intent on first use; the cast throws when the extra is missing, so the
     * screen cannot run without a Choice.
     */
    val selectedChoice by lazy {
        intent.getParcelableExtra<Choice>("arg.paymentconfirmation.configuration") as Choice
    }
    /**
     * Read again on each access from the choice's kind, and used to colour every dialog below.
     */
    val themeColor: ColorPalette get() = selectedChoice.kind
    // Google Pay is a billing service: its stand-in is never ready, so nothing is paid through it.
    val paymentsClient = PaymentsClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws a ClassCastException if the application does not implement ComponentProvider.
        val component = (applicationContext as ComponentProvider).provideComponent()
        val posts = component.getUserRepository()
        // The factory runs only when no view model exists yet for this activity; on recreation the
        // kept one, with its state, is returned.
        viewModel = ViewModelProvider(
            this, PaymentConfirmationViewModel.PaymentConfirmationViewModelFactory(
                selectedChoice,
                PersonaRepository(),
                component.getDownloader(),
                component.getScheduler(),
                ServiceHolder(component.getConnectivityMonitor()),
                LookupRequest(posts),
                PostStateUseCase(posts),
                QueryDispatcher(posts, 0),
                component.getFileStore(),
                PostCatalog(posts, 0),
                SourceSelector(component.getDatabase(), 0)
            )
        ).get(PaymentConfirmationViewModel::class.java)

        binding = ActivityPaymentConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.pay_confirm_title)

        // The amount typed for a direct payment is the amount due.
        binding.amountInput.amountChanged = { viewModel.updateAmount(it) }
        // Debounced, so quick repeated taps do not start payDirect more than once.
        binding.payButton.setDebouncedClickListener { viewModel.payDirect() }
        binding.topUpButton.setDebouncedClickListener {
            // Opens top-up only when a wallet is loaded; it uses startActivity, not a result
            // request, so no result comes back here.
            viewModel.walletState.value?.wallet?.let { startActivity(TopUpWalletActivity.intentFor(this, it)) }
        }

        viewModel.walletState.observe(this, BalanceObserver(this))
        viewModel.actionEvents.observe(this, ErrorStateObserver(this))
        // hasFunds drives LoadingObserver, while walletState drives BalanceObserver.
        viewModel.hasFunds.observe(this, LoadingObserver(this))
        viewModel.summaryLabels.observe(this, PaymentInfoObserver(this))
        // The state can be null; showPaymentState handles null together with Pending.
        viewModel.paymentState.observe(this, Observer { state -> showPaymentState(state) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only a RESULT_OK wallet result re-observes the current wallet, with false and true
            // as its flags; other results change nothing.
            REQUEST_WALLET -> if (resultCode == Activity.RESULT_OK) {
                // The chosen wallet is now the active one.
                viewModel.walletState.value?.wallet?.let { viewModel.observeWallet(it, false, true) }
            }
            // A RESULT_OK card result passes its HppResultData to requestPayment; the value is
            // null when data or the extra is missing.
            REQUEST_CARD_PAYMENT -> if (resultCode == Activity.RESULT_OK) {
                viewModel.requestPayment(
                    data?.getParcelableExtra<HppViewModel.HppResult.HppResultData>("arg.globalpayments.successresult"),
                    null
                )
            }
        }
    }

    /** Hides the wallet and the ways to pay while the wallet loads or fails. */
    fun disableAndHide() {
        // The top-up button is disabled but stays visible, while the loader is shown in place of
        // the wallet views.
        binding.walletButton.visibility = View.GONE
        binding.balanceText.visibility = View.GONE
        binding.balanceWarning.visibility = View.GONE
        binding.payButton.visibility = View.GONE
        binding.topUpButton.isEnabled = false
        binding.walletLoader.visibility = View.VISIBLE
    }

    fun showDetails(details: Details) {
        val builder = d3.g_2.a_2(this)
        builder.p(R.string.pay_confirm_title)
        // Null fields are dropped before joining: reference "R1" with a null memo gives "R1", and
        // both null give an empty string.
        builder.d(listOfNotNull(details.reference, details.memo).joinToString("\n"))
        builder.n(R.string.ok)
        builder.m(themeColor.colorRes())
        // The value given is the inverse of the details' highPriority flag.
        builder.A = !details.highPriority
        d3.g_2(builder).show()
    }

    fun showAlertDialog(@StringRes message: Int) {
        val builder = d3.g_2.a_2(this)
        builder.p(R.string.pay_confirm_title)
        builder.d(getText(message))
        builder.n(R.string.ok)
        builder.m(themeColor.colorRes())
        d3.g_2(builder).show()
    }

    /**
     * Every dialog starts with the same title, button and theme colour, and only the message
     * differs by state.
     */
    private fun showPaymentState(state: PaymentState?) {
        val builder = d3.g_2.a_2(this)
        builder.p(R.string.pay_confirm_title)
        builder.n(R.string.ok)
        builder.m(themeColor.colorRes())
        when (state) {
            // Neither null nor Pending shows a dialog. The pay button is enabled for null and
            // disabled for Pending, so a payment in progress cannot be started again.
            null, PaymentState.Pending -> {
                binding.payButton.isEnabled = state == null
                return
            }
            PaymentState.Succeeded.Open -> builder.d(getText(R.string.pay_confirm_sent))
            PaymentState.Succeeded.NotFound -> builder.d(getText(R.string.pay_confirm_not_found))
            is PaymentState.Succeeded.Unexpected -> builder.d(getText(R.string.pay_confirm_unexpected))
            PaymentState.Failed.NetworkError -> builder.d(getText(R.string.pay_confirm_network_error))
            PaymentState.Failed.Closed -> builder.d(getText(R.string.pay_confirm_closed))
            // InsufficientFunds also gives the builder the top-up text and a TopUpClickListener.
            PaymentState.Blocked.InsufficientFunds -> {
                builder.d(getText(R.string.pay_confirm_insufficient_funds))
                builder.n(R.string.pay_confirm_top_up)
                builder.u = TopUpClickListener(this)
            }
            PaymentState.Blocked.MissingNote -> builder.d(getText(R.string.pay_confirm_missing_note))
            PaymentState.Blocked.InvalidAmount -> builder.d(getText(R.string.pay_confirm_invalid_amount))
        }
        // Every state that reaches this point re-enables the pay button, so the user can retry
        // after a failure or block.
        binding.payButton.isEnabled = true
        // A sent payment closes the screen with RESULT_OK once the dialog is dismissed.
        if (state is PaymentState.Succeeded) {
            // Only Succeeded states get CloseResultListener; InsufficientFunds is a Blocked state,
            // so its TopUpClickListener is never overwritten here.
            builder.u = CloseResultListener(this)
            builder.A = false
            builder.B = false
        }
        d3.g_2(builder).show()
    }

    companion object {
        /**
         * onActivityResult tells results apart by these two distinct codes and ignores any other
         * code.
         */
        const val REQUEST_WALLET = 471
        const val REQUEST_CARD_PAYMENT = 472
    }
}
