/*
 * Runs the withdrawal screen. It reads the wallet record from the launching intent and binds the
 * amount field to the view model. Each piece of view model state goes to its own observer class.
 * Typed amounts are converted to minor units, checked against a minimum and stored as the amount
 * to withdraw. The withdraw button sends that amount through the repository's api with handlers
 * that write the outcome back into the view model.
 */
package com.cydador.android.ui.pay.withdraw

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import linkify.LinkifyUtils.bindText
import app.calendar.ModelConverters
import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountActivity
import com.vitastudent.my.R
import app.component.AppComponent
import disposables.BoundedBuffer
import app.feedback.BaseActivity
import app.text2.EditTextUtils
import kotlinx.android.synthetic.main.activity_withdraw.*
import app.links.LinkHost
import repositories.WithdrawRepository
import threading.SchedulerProvider
import usecase.PostActionsConverter
import app.withdraw.WithdrawAccountObserver
import app.withdraw.WithdrawEnabledObserver
import app.withdraw.WithdrawErrorObserver
import app.withdraw.WithdrawFinishObserver
import app.withdraw.WithdrawLoadingObserver
import app.withdraw.WithdrawMessageObserver
import app.withdraw.WithdrawErrorHandler
import app.withdraw.WithdrawStateHandler
import app.withdraw.WithdrawSubtitleObserver

class WithdrawActivity : BaseActivity() {

    lateinit var viewModelFactory: WithdrawViewModel.WithdrawViewModelFactory

    /**
     * Created on first access and kept in viewModelStore, so it uses whatever factory
     * injectComponent assigned. Reading it before that assignment throws
     * UninitializedPropertyAccessException from the lateinit field.
     */
    private val viewModel: WithdrawViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory)[WithdrawViewModel::class.java]
    }

    override fun injectComponent(appComponent: AppComponent) {
        viewModelFactory = WithdrawViewModel.WithdrawViewModelFactory(
            LinkHost(appComponent.getContext(), 0),
            PostActionsConverter(appComponent.getNotificationHelper()),
            WithdrawRepository(appComponent.getNotificationHelper()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw)

        // A launch without the wallet extra fails at once, because the amount conversion later
        // dereferences walletModel.value with !!. A null intent skips the check entirely.
        if (intent != null) {
            if (intent.hasExtra(WALLET_MODEL_KEY)) {
                viewModel.walletModel.value = intent.getParcelableExtra(WALLET_MODEL_KEY)
            } else {
                throw IllegalArgumentException("You can't open WithdrawActivity without specified WalletModel object")
            }
        }

        EditTextUtils.setClickToFocus(et_wa_currency_amount) {}
        et_wa_currency_amount.setClearFocusOnDoneAction(true)
        tb_wa_toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Both the add button and the change-account link open the same add-bank-account screen.
        btn_wa_add.setOnClickListener {
            startActivity(AddBankAccountActivity.createIntent(applicationContext))
        }
        tv_wa_accountlayout_changeaccount.setOnClickListener {
            startActivity(AddBankAccountActivity.createIntent(applicationContext))
        }

        viewModel.walletModel.observe(this, WithdrawSubtitleObserver(this))
        viewModel.withdrawResult.observe(this, WithdrawAccountObserver(this))
        viewModel.isSubmitEnabled.observe(this, WithdrawEnabledObserver(this))
        viewModel.isSubmitting.observe(this, WithdrawLoadingObserver(this))
        viewModel.isLoading.observe(this, WithdrawFinishObserver(this))
        viewModel.errorState.observe(this, WithdrawErrorObserver(this))
        viewModel.bankName.observe(this, WithdrawMessageObserver(this))
    }

    override fun onAfterResume() {

        bindText(et_wa_currency_amount,
                 this,
                 viewModel.amountInput) { amount ->
            val amountValue = viewModel.amountInput.value!!
            // Empty or one-character input is marked invalid and is never converted or stored as
            // the amount.
            if (amountValue.isEmpty() || (amountValue.contains("") && amountValue.length == 1)) {
                viewModel.isAmountValid.value = false
            } else {
                val minorValue = ModelConverters.majorToMinor(
                    amountValue.toDouble(),
                    viewModel.walletModel.value!!.currency!!)

                viewModel.withdrawLimit = minorValue

                viewModel.isAmountValid.value = minorValue >= 2000
            }

            // Recomputed after every input change so the button reflects both verification and
            // amount validity.
            viewModel.updateSubmitEnabled()
        }

        btn_wa_withdraw.setOnClickListener {

            // The flag is set before subscribing, so further taps do nothing until something sets
            // isSubmitting back to false.
            if (viewModel.isSubmitting.value == false){
                viewModel.isSubmitting.value = true
                // Sends the withdrawal request and keeps its subscription in the view model
                val requests = BoundedBuffer(0)
                // Subscribed on the background pool; results reach the payment handlers on the main
                // thread, where they set the view model's LiveData.
                requests.add(viewModel.repository.api.getRegion(viewModel.withdrawLimit)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(WithdrawStateHandler(viewModel), WithdrawErrorHandler(viewModel)))
                viewModel.disposables.add(requests)
            }
        }
    }

    companion object {
        /**
         * Callers must put a Parcelable wallet record under this key, or onCreate throws.
         */
        private const val WALLET_MODEL_KEY = "WALLET_MODEL"
    }

}
