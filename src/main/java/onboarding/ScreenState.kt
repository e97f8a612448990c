/*
 * Closed set of screen states with three singleton values.
 */
package onboarding

/**
 * Subclasses are objects, so states are compared by identity.
 */
sealed class ScreenState {
  object Idle : ScreenState()
  object Loading : ScreenState()
  object Done : ScreenState()
}
