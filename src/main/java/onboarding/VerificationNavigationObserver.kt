/*
 * Observer that turns each emitted VerificationInfo into navigation: when the terms flag is
 * enabled it opens the terms-and-conditions screen with the email and phone bundled into
 * Option.Named, otherwise it opens verification with them as two separate extras. Both intents are
 * scoped to the activity's package through ModelConverters.withPackage before starting.
 */
package onboarding

import android.content.Intent
import androidx.lifecycle.Observer
import app.model6.Option
import app.calendar.ModelConverters
import com.cydador.android.features.onboarding.OnboardingActivity

class VerificationNavigationObserver<T>(val activity: OnboardingActivity) : Observer<T> {

    override fun onChanged(t: T) {

        // Any emission that is not a non-null VerificationInfo makes this cast throw.
        val newState = t as VerificationInfo

        val email = newState.email
        val phone = newState.phone

        // Read on every emission, so the flag's value at that moment picks the screen.
        if (activity.flags.termsEnabled) {

            val arg = Option.Named(email, phone)

            val intent = ModelConverters.withPackage(Intent("action.launch.termsandconditions"), activity)

            val intentWithArg = intent.putExtra("arg.termsandconditions.configuration", arg)

            activity.startActivity(intentWithArg)
        } else {

            val intent = ModelConverters.withPackage(Intent("action.launch.verification"), activity)

            val intentEmailExtra = intent.putExtra("arg.verification.email", email)
            // putExtra returns the same Intent, so this chain leaves both extras on one intent.
            val intentPhoneExtra = intentEmailExtra.putExtra("arg.verification.phone", phone)

            activity.startActivity(intentPhoneExtra)
        }
    }
}
