/*
 * Shows the wallet settings screen and starts the screens that add a card, a bank account or a
 * photo id. injectComponent builds the view model factory from the component's context, preference
 * store and notification helper. It must run before viewModel is first read, because the lazy
 * getter uses the lateinit factory, and reading that factory before it is set throws. onCreate
 * requires the WALLET_CURRENCY extra and stores it in the view model's message. It then starts two
 * subscriptions, for the default currency and for card data, and keeps them in the view model's
 * disposables. Finally it wires the toolbar and buttons and observes cardData and bankAccountData
 * with observers that update this activity.
 */
package com.cydador.android.ui.pay.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.feedback.BaseActivity
import app.links.LinkHost
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity
import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountActivity
import com.cydador.android.ui.alrimex.addphotoid.AddPhotoIdActivity
import com.vitastudent.my.R
import app.billing.StoreHolder
import usecase.PostActionsConverter
import dagger.internal.Preconditions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import kotlinx.android.synthetic.main.activity_wallet_settings.*
import wallet.settings.ActiveCardErrorHandler
import wallet.settings.ActiveCardHandler
import wallet.settings.BankAccountMapper
import wallet.settings.BankAccountObserver
import wallet.settings.CardObserver
import wallet.settings.IgnoreErrorConsumer
import wallet.settings.WalletSettingsViewModel

class WalletSettingsActivity : BaseActivity() {

    val viewModel: WalletSettingsViewModel by lazy {
        // ViewModelProvider returns the instance already stored for this activity if one exists,
        // so the factory is only used the first time.
        ViewModelProvider(this, viewModelFactory).get(WalletSettingsViewModel::class.java)
    }
    lateinit var viewModelFactory: WalletSettingsViewModel.ViewModelFactory

    override fun injectComponent(component: AppComponent) {
        // This fails at once if no component was given, before any dependency is read from it.
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        // Each requireNonNull throws with its message if the component returns null for that
        // dependency, so the factory is never built with a missing one.
        viewModelFactory = WalletSettingsViewModel.ViewModelFactory(
            LinkHost(
                Objects.requireNonNull(component.context, "Cannot return null from a non-@Nullable component method"),
                0
            ),
            StoreHolder(
                Objects.requireNonNull(component.preferenceStore, "Cannot return null from a non-@Nullable component method")
            ),
            PostActionsConverter(
                Objects.requireNonNull(component.notificationHelper, "Cannot return null from a non-@Nullable component method")
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_wallet_settings)

        // With no intent, message and both subscriptions are skipped, but the buttons and
        // observers below are still set up.
        if (intent != null) {
            // A missing extra throws, so the screen never opens without a currency.
            if (!intent.hasExtra("WALLET_CURRENCY")) {
                throw IllegalArgumentException(
                    "You can't open WalletSettingsActivity without specified wallet currency"
                )
            }

            // The add-card button reads this value later and passes it on.
            viewModel.message.value = intent.getStringExtra("WALLET_CURRENCY")
            // The default currency is loaded on the io scheduler, and the result or error is
            // handled on the main thread.
            viewModel.disposables += viewModel.interactor.source.getDefaultCurrency()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(ActiveCardErrorHandler,
                    ActiveCardHandler(viewModel)
                )
            // Unlike the call above, this subscription is given the main-thread scheduler
            // directly.
            viewModel.disposables += viewModel.cardInteractor
                .subscribe(AndroidSchedulers.mainThread(), BankAccountMapper(viewModel), IgnoreErrorConsumer)
        }

        // Inside apply, message, cardData and bankAccountData refer to the view model, while
        // this@WalletSettingsActivity names the activity.
        viewModel.apply {
            tb_aws_toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            btn_aws_add_card.setOnClickListener {
                // This passes the currency stored in onCreate and the flag true to the card
                // screen.
                startActivity(
                    UpdateCreditCardActivity.createIntent(
                        this@WalletSettingsActivity,
                        message.value,
                        true
                    )
                )
            }

            btn_aws_add_bank_account.setOnClickListener {
                startActivity(AddBankAccountActivity.createIntent(this@WalletSettingsActivity))
            }

            btn_aws_add_photo_id_account.setOnClickListener {
                startActivity(Intent(this@WalletSettingsActivity, AddPhotoIdActivity::class.java))
            }

            // Because these are tied to the activity's lifecycle, LiveData only delivers to them
            // while the activity is started and removes them when it is destroyed.
            cardData.observe(this@WalletSettingsActivity, CardObserver(this@WalletSettingsActivity))
            bankAccountData.observe(this@WalletSettingsActivity, BankAccountObserver(this@WalletSettingsActivity))
        }
    }

    /** The view of this id in the content (the synthetic accessors' lookup, which the observers call). */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
