/*
 * Shows the privacy policy: injectComponent builds the view model factory, and onCreate inflates
 * the layout and passes the fetched text to PrivacyContentObserver and error events to
 * PrivacyErrorObserver.
 */
package com.cydador.android.ui.main.me.account.privacy

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.feedback.BaseActivity
import app.links.LinkHost
import com.vitastudent.my.R
import privacy.PrivacyContentObserver
import privacy.PrivacyErrorObserver
import privacy.PrivacyViewModel
import reactive.ValueHolder

/** The privacy policy text (action.launch.privacypolicy), fetched when the screen opens. */
class AccountPrivacyPolicyActivity : BaseActivity() {

    private lateinit var viewModelFactory: PrivacyViewModel.Factory

    /**
     * Reading it before injectComponent sets the lateinit factory throws; ViewModelProvider
     * returns the same instance when the activity is recreated.
     */
    val viewModel: PrivacyViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PrivacyViewModel::class.java)
    }

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = PrivacyViewModel.Factory(
            LinkHost(coreComponent.context, 0),
            ValueHolder(coreComponent.workManager)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_privacy_policy)
        // Both observers are tied to this activity's lifecycle, so they stop receiving values when
        // it is destroyed.
        viewModel.contentData.observe(this, PrivacyContentObserver<String>(this))
        viewModel.errorEvent.observe(this, PrivacyErrorObserver<Unit>(this))
    }
}
