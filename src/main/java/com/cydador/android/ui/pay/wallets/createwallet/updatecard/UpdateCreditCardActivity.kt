/*
 * Runs a screen where the user either types new card details or picks an existing card from a
 * list, then submits one of the two. injectComponent builds the dependencies by hand and hands
 * them to a factory, and the view model is created lazily from that factory, so injectComponent
 * must run before viewModel is first read in onCreate. onCreate requires a WALLET_CURRENCY extra,
 * sets up the card list adapter and subscribes observer classes to the view model's live data.
 * onAfterResume binds the three text fields to view model fields, checks each one on every change,
 * and attaches the submit handler. That handler sends a create request when no card is selected
 * and an update request otherwise.
 */
package com.cydador.android.ui.pay.wallets.createwallet.updatecard

import adapterfactory.AdapterFactory
import adapters.AdapterListUpdater
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.BaseActivity
import app.billing.StoreHolder
import app.booking2.Route
import app.status2.Address
import dagger.internal.Preconditions
import com.vitastudent.my.R
import app.component.AppComponent
import converters.PostActionsConverter
import kotlinx.android.synthetic.main.activity_update_credit_card.*
import app.links.LinkHost
import app.question.mapping.getSelectExtension
import binding.bindText
import threading.SchedulerProvider
import updatecard.AddCardButtonObserver
import updatecard.AddCardLoadingObserver
import updatecard.CardFormResetObserver
import updatecard.CardNumberValidObserver
import updatecard.CardSaveErrorHandler
import updatecard.CardSavedHandler
import updatecard.CardsListObserver
import updatecard.CardsLoadErrorObserver
import updatecard.CardsLoadingObserver
import updatecard.CreditCardAdapter
import updatecard.ErrorMessageObserver
import updatecard.ExpiryValidObserver
import updatecard.FinishObserver
import updatecard.SecurityCodeValidObserver
import updatecard.SelectedCardObserver
import updatecard.SubtitleObserver
import updatecard.UpdateButtonEnabledObserver
import app.text2.EditTextUtils
import java.util.Objects
import java.util.regex.Pattern

class UpdateCreditCardActivity : BaseActivity() {

    /**
     * This field is assigned only in injectComponent, and reading viewModel before that throws
     * because the lateinit value is still unset.
     */
    lateinit var viewModelFactory: UpdateCreditCardViewModel.Factory

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        // Each component method is null-checked on its own, and the card repository
        // (getPreferenceStore()) is called once per dependency that wraps it.
        val context = Objects.requireNonNull(component.getContext(), "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        val createCardRepository = Objects.requireNonNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method")
        // The create and update use cases each wrap their own store result, so each has its own
        // cache of disposables, and the submit handler clears only the one it is about to use.
        val createCardUseCase = StoreHolder(createCardRepository)
        val updateCardRepository = Objects.requireNonNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method")
        val updateCardUseCase = StoreHolder(updateCardRepository)
        val cardsRepository = Objects.requireNonNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method")
        // The card list source wraps a third store, and the view model subscribes to its cards()
        // stream in its init block.
        val walletRepository = PostActionsConverter(cardsRepository)
        viewModelFactory = UpdateCreditCardViewModel.Factory(
            baseDependencies = linkHost,
            createCardUseCase = createCardUseCase,
            updateCardUseCase = updateCardUseCase,
            walletRepository = walletRepository)
    }

    /**
     * The view model is built through the factory on first access, and later reads return the same
     * instance, so viewModelFactory must already be assigned at that point.
     */
    val viewModel: UpdateCreditCardViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(UpdateCreditCardViewModel::class.java)
    }

    /**
     * Each Route becomes a CreditCardAdapter item, and cardAdapter is built over this source when
     * the activity is constructed, before onCreate runs.
     */
    val cardItemSource = AdapterListUpdater<Route, CreditCardAdapter> { CreditCardAdapter(it) }
    val cardAdapter = AdapterFactory.create(0, cardItemSource)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_credit_card)

        intent?.apply {
            // A missing currency extra crashes the launch. An extra put with a null value still
            // counts as present, so a null currency from createIntent passes this check.
            if (!hasExtra("WALLET_CURRENCY"))
                throw IllegalArgumentException("You can't open UpdateCreditCardActivity without specified wallet currency")

            viewModel.selectedCurrency.value = intent.getStringExtra("WALLET_CURRENCY")
            // The value defaults to true when the extra is absent, and it becomes the primary flag
            // of a create request.
            viewModel.isCreated = intent.getBooleanExtra("WALLET_IS_CREATED", true)
        }

        tb_aucc_toolbar.setNavigationOnClickListener { onBackPressed() }
        EditTextUtils.setClickToFocus(et_aucc_cardnumber) { _ -> }
        EditTextUtils.setClickToFocus(et_aucc_expirydate) { _ -> }
        EditTextUtils.setClickToFocus(et_aucc_securitycode) { _ -> }

        // Items can be selected and single-select is off. The card the submit path uses is the
        // view model's selectedCard, which is set through the click handler below.
        cardAdapter.getSelectExtension().apply {
            selectable = true
            singleSelect = false
        }

        cardAdapter.setHasStableIds(false)
        cardAdapter.o().add(CreditCardAdapter.CreditCardClickHandler { item ->
            if (viewModel.selectCard(item.model) == false) {
                showAlert(R.string.update_credit_card_invalid_content, R.string.update_credit_card_invalid_title)
            }
        })

        rv_aucc_cards.run {
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(this@UpdateCreditCardActivity, LinearLayoutManager.VERTICAL, false)
            adapter = cardAdapter
        }

        // ------------ Current Currency Balance Section -----------------------------------------
        viewModel.selectedCurrency.observe(this, SubtitleObserver(this))

        // -------------- Add Card Section -------------------------------------------------------
        viewModel.isCardNumberValid.observe(this, CardNumberValidObserver(this))
        viewModel.isExpiryDateValid.observe(this, ExpiryValidObserver(this))
        viewModel.isSecurityCodeValid.observe(this, SecurityCodeValidObserver(this))

        // updateButtonState recomputes isFormValid after every field edit and every card
        // selection.
        viewModel.isFormValid.observe(this, UpdateButtonEnabledObserver(this))

        // ----------------- Card List Section ---------------------------------------------------
        viewModel.isLoadingCards.observe(this, CardsLoadingObserver(this))
        viewModel.refreshEvent.observe(this, CardsLoadErrorObserver(this))
        viewModel.cards.observe(this, CardsListObserver(this))

        // ----------------- Update Section ------------------------------------------------------
        viewModel.cardSelectedEvent.observe(this, CardFormResetObserver(this))
        // updateButtonState sets successEvent each time all three fields are valid.
        viewModel.successEvent.observe(this, AddCardButtonObserver(this))
        viewModel.isUpdating.observe(this, AddCardLoadingObserver(this))
        viewModel.errorEvent.observe(this, ErrorMessageObserver(this))
        viewModel.dismissEvent.observe(this, FinishObserver(this))

        viewModel.selectedIndex.observe(this, SelectedCardObserver(this))
    }

    override fun onAfterResume() {
        // Each afterUpdate callback recomputes one field's validity flag from its current text,
        // then calls updateButtonState so the button state follows.
        et_aucc_cardnumber.bindText(this, viewModel.cardNumber, afterUpdate = {
            viewModel.run {
                // A null field leaves the flag null, and updateButtonState treats that the same as
                // not valid.
                isCardNumberValid.value = cardNumber.value?.let {
                    // The pattern matches sixteen digits, each of which may be followed by spaces.
                    // matches() requires the whole text to fit, so "1234 5678 9012 3456" passes
                    // and fifteen digits fail.
                    val pattern = Pattern.compile("\\b(?:\\d[ ]*?){16}\\b")
                    val matcher = pattern.matcher(it)

                    matcher.matches()
                }

                updateButtonState()
            }
        })

        et_aucc_expirydate.bindText(this, viewModel.expiryDate, afterUpdate = {
            viewModel.run {
                isExpiryDateValid.value = expiryDate.value?.let {
                    // The pattern accepts MM/YY with a month from 01 to 12 and a year from 18 to
                    // 99. For example, "07/25" passes, while "13/25" and "07/17" fail.
                    val pattern = Pattern.compile("^(0[1-9]|1[0-2])/(1[8-9]|[2-9][0-9])")
                    val matcher = pattern.matcher(it)

                    matcher.matches()
                }

                updateButtonState()
            }
        })

        et_aucc_securitycode.bindText(this, viewModel.securityCode, afterUpdate = {
            viewModel.run {
                // Only the length is checked, so any three characters count as valid. A null code
                // gives false here, not null.
                isSecurityCodeValid.value = securityCode.value?.length == 3
                updateButtonState()
            }
        })

        btn_aucc_update_card.setOnClickListener {
            viewModel.apply {
                // A tap while isUpdating is true or null does nothing, which blocks a second
                // submit while one is already marked as running.
                if (isUpdating.value == false) {
                    isUpdating.value = true

                    val onSuccess = CardSavedHandler(this)
                    val onError = CardSaveErrorHandler(this)
                    // With no selected card the typed form is submitted as a new card. Otherwise
                    // the selected card is saved as an update.
                    if (selectedCard.value == null) {
                        // The card fields travel in an Address. Spaces are removed from the number
                        // and the slash from the expiry, so "07/25" is sent as "0725". The !!
                        // calls throw if either text is still null.
                        val request = Address(
                                street = cardNumber.value!!.replace(" ", ""),
                                city = expiryDate.value!!.replace("/", ""),
                                country = securityCode.value,
                                name = selectedCurrency.value,
                                primary = isCreated
                        )
                        val scheduler = SchedulerProvider.mainThread()
                        // Drop any previous request of this use case before starting a new one
                        createCardUseCase.cache.clear()
                        val disposable = createCardUseCase.source.createCurrencyRate(request)
                                .subscribeOn(SchedulerProvider.io())
                                .observeOn(scheduler)
                                .subscribe(onSuccess, onError)
                        createCardUseCase.cache.add(disposable)
                        // The whole cache is also registered in the view model's disposables, next
                        // to the running request it now holds.
                        disposables.add(createCardUseCase.cache)
                    } else {
                        // toConfig turns the selected Route into the argument saveCurrency takes,
                        // and the same success and error handlers serve both paths.
                        val config = selectedCard.value!!.toConfig()
                        val scheduler = SchedulerProvider.mainThread()
                        updateCardUseCase.cache.clear()
                        val disposable = updateCardUseCase.source.saveCurrency(config)
                                .subscribeOn(SchedulerProvider.io())
                                .observeOn(scheduler)
                                .subscribe(onSuccess, onError)
                        updateCardUseCase.cache.add(disposable)
                        disposables.add(updateCardUseCase.cache)
                    }
                }
            }
        }
    }

    companion object Launcher {

        /**
         * This builds the launch intent that onCreate checks. The currency may be null, but the
         * extra is still written, so the presence check passes.
         */
        fun createIntent(context: Context, currency: String?, isCreated: Boolean): Intent {
            val intent = Intent(context, UpdateCreditCardActivity::class.java)
            intent.putExtra("WALLET_CURRENCY", currency)
            intent.putExtra("WALLET_IS_CREATED", isCreated)

            return intent
        }
    }
}
