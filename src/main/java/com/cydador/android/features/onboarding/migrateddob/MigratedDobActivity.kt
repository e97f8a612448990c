/*
 * Collects a date of birth and reacts to the view model's state streams. injectComponent supplies
 * the view model's factory positionally: imageCache fills the dobUpdater slot and downloader the
 * crashReporter slot. onCreate wires the date, proceed and log-out views to the view model. It
 * then observes selectedDate, dobState, deleteState and logoutState to update the text, the
 * progress indicator, dialogs and toasts.
 */
package com.cydador.android.features.onboarding.migrateddob

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.feedback.BaseActivity
import app.links.LinkHost
import app.onboarding.dob.DobYearPickerListener
import app.onboarding.dob.Under18DialogHandler
import com.vitastudent.my.R
import org.threeten.bp.LocalDate

/**
 * Asks a migrated user's date of birth: a year from a list, then the day in a date picker. Under
 * 18, the user is offered the deletion of the account; the user may log out instead.
 */
class MigratedDobActivity : BaseActivity() {

    /**
     * Must be set in injectComponent before viewModel is first read, because the lazy initializer
     * passes it to ViewModelProvider.
     */
    lateinit var viewModelFactory: MigratedDobViewModel.Factory

    val viewModel: MigratedDobViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MigratedDobViewModel::class.java)
    }

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = MigratedDobViewModel.Factory(
            LinkHost(coreComponent.context, 0),
            coreComponent.questionRepository,
            coreComponent.imageCache,
            coreComponent.downloader
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_migrated_dob)
        val dateView = findViewById<TextView>(R.id.tv_amd_date)
        val proceed = findViewById<Button>(R.id.b_amd_proceed)
        // The year list runs from the current year down to 120 years earlier, newest first. With a
        // current year Y it holds Y, Y-1 and so on down to Y-120, which is 121 entries.
        dateView.setOnClickListener {
            val thisYear = LocalDate.now().year
            d3.g_2.a_2(this).apply {
                p(R.string.migrated_dob_year_title)
                h((thisYear downTo thisYear - 120).map { it.toString() })
                x = DobYearPickerListener(this@MigratedDobActivity)
            }.o()
        }
        // Proceed stays disabled until the selectedDate observer enables it, so it cannot be
        // tapped before a date is chosen.
        proceed.isEnabled = false
        proceed.setOnClickListener { viewModel.updateDob() }
        findViewById<Button>(R.id.b_amd_logout).setOnClickListener { viewModel.logout() }

        viewModel.selectedDate.observe(this) {
            dateView.text = it.toString()
            proceed.isEnabled = true
        }
        // The progress indicator shows only while the state is Loading. Under18 opens the dialog
        // offering account deletion with a cancel button, Updated closes the screen, and Failed
        // shows an error toast.
        viewModel.dobState.observe(this) {
            setProgressVisible(it == MigratedDobViewModel.DobState.Loading)
            when (it) {
                MigratedDobViewModel.DobState.Under18 -> d3.g_2.a_2(this).apply {
                    b(R.string.migrated_dob_under18_content)
                    n(R.string.migrated_dob_under18_delete)
                    m(R.color.colorAccent)
                    u = Under18DialogHandler(this@MigratedDobActivity)
                }.l(R.string.cancel).o()
                MigratedDobViewModel.DobState.Updated -> finish()
                MigratedDobViewModel.DobState.Failed -> showErrorToast(R.string.error)
                else -> Unit
            }
        }
        // Delete and log-out share this one observer, so both drive the same progress indicator,
        // and whichever emits last sets its visibility.
        val actionObserver = { state: MigratedDobViewModel.ActionState ->
            setProgressVisible(state == MigratedDobViewModel.ActionState.Loading)
            if (state == MigratedDobViewModel.ActionState.Failed) showErrorToast(R.string.error)
        }
        viewModel.deleteState.observe(this, actionObserver)
        viewModel.logoutState.observe(this, actionObserver)
    }
}
