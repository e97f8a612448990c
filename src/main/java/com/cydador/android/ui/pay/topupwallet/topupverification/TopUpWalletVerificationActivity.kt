/*
 * Opens a verification screen that needs a TextPair extra under "TOP_UP_VERIFICATION_MODEL".
 * onCreate copies that extra into the view model's live data and then attaches a
 * VerificationPageObserver bound to this activity's lifecycle.
 */
package com.cydador.android.ui.pay.topupwallet.topupverification

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import app.component.AppComponent
import app.booking2.TextPair
import app.links.LinkHost
import topup.verification.ui.TopUpWalletViewModel
import topup.verification.ui.VerificationPageObserver

class TopUpWalletVerificationActivity : BaseActivity() {

    /**
     * The view model is built on first read, so viewModelFactory must already be set by then, or
     * the lateinit access throws.
     */
    private val viewModel: TopUpWalletViewModel by lazy { ViewModelProvider(this, viewModelFactory)[TopUpWalletViewModel::class.java] }

    lateinit var viewModelFactory: TopUpWalletViewModel.Factory

    override fun injectComponent(component: AppComponent) {
        viewModelFactory = TopUpWalletViewModel.Factory(LinkHost(component.context, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null) {
            if (intent.hasExtra("TOP_UP_VERIFICATION_MODEL"))
                // The value is stored before observe is called, so the observer receives it once
                // the activity becomes active.
                viewModel.verificationLiveData.value = intent.getParcelableExtra<TextPair>("TOP_UP_VERIFICATION_MODEL")
            else
                throw IllegalArgumentException("You can't open TopUpWalletVerificationActivity without specified TopUpWalletVerificationModel object")
        }
        viewModel.verificationLiveData.observe(this, VerificationPageObserver(this))
    }
}
