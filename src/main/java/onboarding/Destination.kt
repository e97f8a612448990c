/*
 * Closed set of three singleton onboarding destinations: start, terms and verification.
 */
package onboarding

sealed class Destination {

    object StartDestination: Destination()
    object TermsDestination: Destination()
    object VerificationDestination: Destination()
}
