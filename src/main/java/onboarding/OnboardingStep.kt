package onboarding

/**
 * The onboarding screen's names for the view model's steps: the start, the contact form, and the
 * last step (the code, behind the terms).
 */
object OnboardingStep {
    @JvmField val Start: Destination = Destination.StartDestination
    @JvmField val Form: Destination = Destination.VerificationDestination
    @JvmField val Finish: Destination = Destination.TermsDestination
}
