/*
 * Shows the membership card: injectComponent builds the view model factory, and onCreate inflates
 * the binding and passes the view model's state to MembershipStateObserver. The static
 * showEmptyState switches the views to the empty message.
 */
package com.cydador.android.ui.main.me.account.membership

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.feedback.BaseActivity
import app.membership.MembershipStateObserver
import app.membership.MembershipViewModel
import app.sync2.SelectionChecker
import app.ui2.ScanHelper
import app.ui2.setVisible
import com.vitastudent.my.databinding.ActivityMembershipBinding
import persona.PersonaRepository
import userops.ProfileQueryFactory

/** The membership card: the user's place or name, membership id and its QR code. */
class MembershipActivity : BaseActivity() {

    /**
     * Set in onCreate before the state observer is registered, so showEmptyState can reach the
     * views whenever state is delivered.
     */
    lateinit var binding: ActivityMembershipBinding
    private lateinit var viewModelFactory: MembershipViewModel.MembershipViewModelFactory

    /**
     * Reading it before injectComponent sets the lateinit factory throws; ViewModelProvider
     * returns the same instance when the activity is recreated.
     */
    val viewModel: MembershipViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MembershipViewModel::class.java)
    }

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = MembershipViewModel.MembershipViewModelFactory(
            PersonaRepository(),
            coreComponent.downloader,
            ProfileQueryFactory(coreComponent.questionRepository, 0),
            SelectionChecker(coreComponent.questionRepository, 0),
            ScanHelper(0)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMembershipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.state.observe(this, MembershipStateObserver<MembershipViewModel.MembershipState>(this))
    }

    companion object {
        /** No membership id: the card is hidden and the empty message shown. */
        @JvmStatic
        fun showEmptyState(activity: MembershipActivity) {
            // Hides both the spinner and the content group and shows the error group, which holds
            // the empty message.
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.contentGroup.visibility = View.GONE
            activity.binding.errorGroup.setVisible()
        }
    }
}
