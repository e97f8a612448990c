/*
 * Turns a signup Result into either the same Result or a thrown exception. HTTP errors map by
 * status code to the handler's exception types. Non-HTTP errors are reported, then become
 * DeferSignal for network failures or UnknownCreateUserException otherwise.
 */
package signup

import app.drawer.isNetworkError
import com.cydador.android.features.onboarding.signup.CreateUserHandler
import ix.h_2
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import jumps.DeferSignal
import network.result.Result
import retrofit2.HttpException

class CreateUserResultMapper(val handler: CreateUserHandler) : h_2<Any, Any> {
    override fun apply(o: Any): Any {
        val result = o as Result<*>
        if (result.isHttpError) {
            val e: Exception
            // An HTTP error is required to carry a response, and its raw status code selects the
            // exception.
            val statusCode = result.response!!.raw().code
            when (statusCode) {
                HTTP_FORBIDDEN -> e = CreateUserHandler.VerificationCodeIncorrect()
                // The fields are cleared before the throw, so pendingSignUp is already reset by
                // the time the caller sees UserAlreadyExistsException.
                HTTP_CONFLICT -> {
                    val pendingSignUp = handler.pendingSignUp
                    pendingSignUp.identifier = null
                    pendingSignUp.verificationCode = null
                    e = CreateUserHandler.UserAlreadyExistsException()
                }
                HTTP_BAD_REQUEST -> {
                    e = CreateUserHandler.RequestFormatException()
                }
                else -> {
                    // Only unlisted codes, such as 500, go to errorReporter.onError; 403, 409 and
                    // 400 are thrown without being reported.
                    e = HttpException(result.response)
                    handler.errorReporter.onError(e)
                }
            }
            throw e
        } else {
            val error = result.error
            return if (error != null) {
                handler.errorReporter.handle(error)
                if (error.isNetworkError()) throw DeferSignal() else throw CreateUserHandler.UnknownCreateUserException()
            } else {
                // A success passes through as the same Result object.
                result
            }
        }
    }
}
