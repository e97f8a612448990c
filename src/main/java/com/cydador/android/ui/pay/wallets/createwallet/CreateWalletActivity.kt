/*
 * Wires the wallet-creation screen to its view model. injectComponent pulls each dependency from
 * the app component and builds the view model factory, and it must run before anything reads
 * viewModel, because the lazy delegate needs viewModelFactory to be set. onCreate inflates the
 * layout, hooks up the card links and attaches one observer to each view-model field.
 * onAfterResume binds the description and currency inputs, so that each edit rechecks validity and
 * recomputes canCreate. A currency edit also reloads the cards for that currency, and the create
 * button sends description, currency and card in a single request.
 */
package com.cydador.android.ui.pay.wallets.createwallet

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import app.billing.StoreHolder
import payments.createwallet.CardLayoutObserver
import payments.createwallet.CardNumberObserver
import payments.createwallet.CardsLoadedConsumer
import payments.createwallet.CreateButtonLoadingObserver
import payments.createwallet.CreateWalletButtonObserver
import payments.createwallet.CreateWalletErrorObserver
import payments.createwallet.CreateWalletResultObserver
import payments.createwallet.WalletCardMapper
import payments.createwallet.WalletCreationErrorMapper
import payments.createwallet.CurrencyListObserver
import payments.createwallet.CurrencyLoadErrorObserver
import payments.createwallet.CurrencySelectionListener
import payments.createwallet.CurrencySpinnerCheckedObserver
import payments.createwallet.DescriptionCheckmarkObserver
import payments.createwallet.LoadCardsErrorConsumer
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity
import com.vitastudent.my.R
import d3.g_2
import dagger.internal.Preconditions
import app.component.AppComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_create_wallet.*
import linkify.LinkifyUtils
import app.links.LinkHost
import services.CurrencyCardFilter
import app.billing.RepositoryHolder
import app.text2.EditTextUtils
import java.util.Objects

class CreateWalletActivity : BaseActivity() {

    /**
     * Set only in injectComponent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: CreateWalletViewModel.Factory

    /**
     * Built on first access and scoped to this activity's viewModelStore, so a configuration
     * change gets back the same instance instead of a new one.
     */
    val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(CreateWalletViewModel::class.java)
    }

    /**
     * Each dependency passes through requireNonNull, so a null from the component fails here with
     * the quoted message instead of later inside the view model.
     */
    override fun injectComponent(component: AppComponent) {
        // Fails immediately when component itself is null.
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val context = Objects.requireNonNull(component.getContext(), "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        val walletRepository = Objects.requireNonNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method")
        val repositoryHolder = StoreHolder(walletRepository)
        // All four repository-backed holders are built from the same component.getPreferenceStore()
        // call.
        val cardRepository = Objects.requireNonNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method")
        val cardRepositoryHolder = StoreHolder(cardRepository)
        val currencyRepository = Objects.requireNonNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method")
        val currencyServiceHolder = StoreHolder(currencyRepository)
        // This holder becomes the view model's createWalletService, whose source performs the
        // createProduct call behind the create button.
        val walletApi = Objects.requireNonNull(component.getScheduler(), "Cannot return null from a non-@Nullable component method")
        val createWalletServiceHolder = RepositoryHolder(walletApi)
        val cardServiceRepository = Objects.requireNonNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method")
        val cardServiceHolder = StoreHolder(cardServiceRepository)
        // Arguments are positional and must follow the constructor order: walletService,
        // cardRepository, currencyService, createWalletService, then cardService.
        viewModelFactory = CreateWalletViewModel.Factory(
            linkHost,
            repositoryHolder,
            cardRepositoryHolder,
            currencyServiceHolder,
            createWalletServiceHolder,
            cardServiceHolder
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede every synthetic view reference below, because those look up views in the
        // inflated layout.
        setContentView(R.layout.activity_create_wallet)
        ms_acw_currency.setChevronColor(ContextCompat.getColor(this, R.color.colorPrimary))
        tb_acw_toolbar.setNavigationOnClickListener { onBackPressed() }
        // Both links open the same card screen with the currency as it stands now, which may be
        // null if none has been chosen yet, plus the flag false.
        tv_acw_cardlayout_changecard.setOnClickListener {
            startActivity(UpdateCreditCardActivity.createIntent(this, viewModel.currency.value, false))
        }
        tv_acw_addpayment.setOnClickListener {
            startActivity(UpdateCreditCardActivity.createIntent(this, viewModel.currency.value, false))
        }
        // The boolean passed back by setClickToFocus is ignored.
        EditTextUtils.setClickToFocus(et_acw_walletdescription, NoOpBooleanCallback)
        // Passing this as lifecycle owner means each observer receives values only while the
        // activity is started and is removed on destroy.
        viewModel.isCurrencyValid.observe(this, CurrencySpinnerCheckedObserver(this))
        viewModel.isDescriptionValid.observe(this, DescriptionCheckmarkObserver(this))
        viewModel.currencies.observe(this, CurrencyListObserver(this))
        viewModel.error.observe(this, CurrencyLoadErrorObserver(this))
        viewModel.selectedCard.observe(this, CardNumberObserver(this))
        viewModel.isCardValid.observe(this, CardLayoutObserver(this))
        viewModel.canCreate.observe(this, CreateWalletButtonObserver(this))
        viewModel.isCreating.observe(this, CreateButtonLoadingObserver(this))
        viewModel.accountLiveData.observe(this, CreateWalletResultObserver(this))
        viewModel.errorType.observe(this, CreateWalletErrorObserver(this))
    }

    override fun onAfterResume() {
        // The block marks the description valid only when it is non-null and non-empty, for
        // example "" gives false and "Rent" gives true, then recomputes canCreate.
        LinkifyUtils.bindText(et_acw_walletdescription, this, viewModel.walletDescription) {
            val vm = viewModel
            vm.isDescriptionValid.value = !vm.walletDescription.value.isNullOrEmpty()
            vm.updateCanCreate()
        }
        // A currency edit runs three steps: it rechecks validity, restarts the card load filtered
        // by the new code, and recomputes canCreate.
        LinkifyUtils.bindText(ms_acw_currency.getView(), this, viewModel.currency) {
            val vm = viewModel
            vm.isCurrencyValid.value = !vm.currency.value.isNullOrEmpty()
            // Reload the cards that match the chosen currency, dropping any earlier request.
            val currencyService = vm.currencyService
            currencyService.cache.clear()
            currencyService.cache.add(
                currencyService.source.listCurrencies()
                    .map(CurrencyCardFilter(vm.currency.value))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CardsLoadedConsumer(vm), LoadCardsErrorConsumer(vm))
            )
            // Registering the holder with the view model's disposables ties any pending card load
            // to the view model's lifetime.
            vm.disposables.add(currencyService.cache)
            vm.updateCanCreate()
        }
        // Back from the card page that the add-card links open, the chosen currency's cards load again.
        viewModel.currency.value?.let { ms_acw_currency.setText(it) }
        // The picker opens only when the launching intent has no "desired_currency" extra, and a
        // tap is ignored while the currency list has not loaded.
        ms_acw_currency.setOnClickListener {
            if (!intent.hasExtra("desired_currency")) {
                val selectedCurrency = viewModel.currencies.value ?: return@setOnClickListener
                // An unmatched text gives -1, which is clamped to 0 below. For example, with [EUR,
                // USD] the text "USD" gives 1 and an empty field gives 0.
                val currency = selectedCurrency.indexOf(ms_acw_currency.text)
                g_2.a_2(this).apply {
                    z = 1
                    h(selectedCurrency)
                    j(if (currency < 0) 0 else currency, CurrencySelectionListener(this@CreateWalletActivity, selectedCurrency))
                    o()
                }
            }
        }
        // isCreating starts false and is set true before the request, so further taps during a
        // request do nothing. A null value also blocks the request.
        psgb_acw_create.setOnClickListener {
            val vm = viewModel
            if (vm.isCreating.value == false) {
                vm.isCreating.value = true
                // Description, currency and selected card must all be non-null here, and the card
                // is sent as toConfig(). Errors go to WalletCreationErrorMapper and the result to
                // WalletCardMapper.
                vm.disposables.add(vm.createWalletService.source.createProduct(
                    vm.walletDescription.value!!,
                    vm.currency.value!!,
                    vm.selectedCard.value!!.toConfig()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        WalletCreationErrorMapper(vm),
                        WalletCardMapper(vm)
                    ))
            }
        }
    }

    /**
     * Stateless callback that discards the boolean it receives.
     */
    private object NoOpBooleanCallback : Function1<Boolean, Unit> {

        override fun invoke(value: Boolean) {
        }
    }
}
