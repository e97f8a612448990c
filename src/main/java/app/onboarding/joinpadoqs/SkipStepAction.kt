package app.onboarding.joinpadoqs

internal object SkipStepAction : d3.g_2.f_2 {

    override fun a(dialog: d3.g_2, action: d3.b_2) {
        TODO("Skip this step")
    }
}
