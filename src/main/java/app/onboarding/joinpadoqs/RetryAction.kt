/*
 * Dialog action that builds a new loadPadoqs chain with the same failure and success handlers as
 * the init chain, and adds the subscription to disposables.
 */
package app.onboarding.joinpadoqs

import com.cydador.android.features.onboarding.signup.joinpadoqs.OnboardingJoinPadoqsActivity

/**
 * Fetches the padoqs again.
 */
internal class RetryAction(private val activity: OnboardingJoinPadoqsActivity) :
    d3.g_2.f_2 {

    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        val viewModel = activity.viewModel()
        // Only the padoqs request is repeated; the profile, maxSelection and termsRequired stored
        // by the first chain are reused as they are.
        dy.e_2.f(
            viewModel.loadPadoqs(),
            OnFetchFailed(viewModel),
            OnFetchLoaded(viewModel)
        )
            .also(viewModel.disposables::b)
    }
}
