package onboarding

/**
 * The onboarding screen's names for the view model's steps (its Destination): the start, the
 * contact form, and the last step (the code, behind the terms).
 */
enum class OnboardingStep(val destination: Destination) {
    Start(Destination.StartDestination),
    Form(Destination.VerificationDestination),
    Finish(Destination.TermsDestination);

    companion object {
        @JvmStatic
        fun of(destination: Destination?): OnboardingStep? = values().firstOrNull { it.destination == destination }
    }
}
