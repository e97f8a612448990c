package verification

import android.util.Patterns
import io.reactivex.Single

/**
 * Tells whether an email address can receive the verification code. The outside validity service
 * can't be had here, so the address's form is checked on the device.
 */
class EmailValidityChecker {

    enum class Result { DEEMED_VALID, DEEMED_INVALID, COULD_NOT_DETERMINE }

    fun check(email: String): Single<Result> = Single.fromCallable {
        if (Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) Result.DEEMED_VALID else Result.DEEMED_INVALID
    }
}
