/*
 * Receives a dialog action with the same signature as RetryAction and JoinPadoqsAction.
 */
package app.onboarding.joinpadoqs

internal object SkipStepAction : d3.g_2.f_2 {

    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        TODO("Skip this step")
    }
}
