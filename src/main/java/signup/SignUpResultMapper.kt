/*
 * Wraps a DestinationRouter.Result in a Destination navigation result, and any other input fails
 * the cast.
 */
package signup

import app.launch.DestinationRouter
import com.cydador.android.features.onboarding.signup.SignUpActivity
import ix.h_2

object SignUpResultMapper : h_2<Any, Any> {
    override fun apply(result: Any) = SignUpActivity.NavigationResult.Destination(result as DestinationRouter.Result)
}
