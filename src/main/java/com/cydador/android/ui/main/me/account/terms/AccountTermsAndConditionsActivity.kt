/*
 * Forwards the parcelable from arg.termsandconditions.configuration into a new TermsFragment under
 * arg.termsandconditionsfrag.configuration, and shows that fragment as the whole content view.
 */
package com.cydador.android.ui.main.me.account.terms

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.component.AppComponent
import app.feedback.BaseActivity
import app.onboarding.terms.TermsFragment

/**
 * The terms and conditions (action.launch.termsandconditions, from the account screen and from
 * onboarding): hosts TermsFragment with the Option given as arg.termsandconditions.configuration.
 */
class AccountTermsAndConditionsActivity : BaseActivity() {

    override fun injectComponent(coreComponent: AppComponent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // itself, so replacing again is not needed.
        if (savedInstanceState == null) {
            val option = intent.getParcelableExtra<Parcelable>("arg.termsandconditions.configuration")
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TermsFragment().apply {
                    arguments = bundleOf("arg.termsandconditionsfrag.configuration" to option)
                })
                .commit()
        }
    }
}
