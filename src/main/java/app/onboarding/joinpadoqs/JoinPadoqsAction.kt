/*
 * Dialog action that shows loading, then takes the models of the adapter's selected items and
 * hands that list to JoinRequest. The chain also uses the session check from cydadorRepository and
 * passes through observeOnMain with the view model's scheduler. Failures go to LogJoinFailure and
 * the Boolean outcome goes to PostJoinResult.
 */
package app.onboarding.joinpadoqs

import app.question.mapping.getSelectExtension
import app.scheduling.observeOnMain
import com.cydador.android.features.onboarding.signup.joinpadoqs.OnboardingJoinPadoqsActivity

/**
 * Joins every selected cydador.
 */
internal class JoinPadoqsAction(private val activity: OnboardingJoinPadoqsActivity) :
    d3.g_2.f_2 {

    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        // Loading is switched on here but never cancelled in this class; only JoinStateObserver
        // cancels it, on any state other than Loading.
        activity.loadingState.setActive()
        val viewModel = activity.viewModel()
        // The subscription is kept in disposables so onCleared disposes it.
        activity.cydadorAdapter.getSelectExtension().selectedItems()
            .map { item -> item.model }
            .also { x00.a_2.a.a("Attempt to join these padoqs") }
            .let { padoqs -> rx.l_2(rx.p_2(padoqs), JoinRequest(viewModel), false) }
            .f(viewModel.cydadorRepository.isLoggedIn())
            .w(ey.a_2.c)
            .let { joined -> observeOnMain(viewModel.scheduler, joined) }
            .let { joined -> dy.e_2.f(joined, LogJoinFailure, PostJoinResult(viewModel)) }
            .also(viewModel.disposables::b)
    }
}
