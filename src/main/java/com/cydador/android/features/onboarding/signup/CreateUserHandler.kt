package com.cydador.android.features.onboarding.signup

import api.CalendarRemoteSource
import api.FileUploadApi
import app.drawer.isNetworkError
import app.links.LinkHost
import app.listener.Listener
import app.network.ErrorHandler
import com.cydador.android.features.onboarding.ProfileImageProvider
import data.load.PageLoader
import id.IdGenerator
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import rz.j0_2
import onboarding.SignInRepository
import onboarding.VerificationInfo
import persona.PersonaRepository

/**
 * What the sign-up form needs to create the account: the verified email or phone with its code
 * (the pending sign-up), the registration call (api, the user registration by code) and the
 * sign-in that follows it. Its nested exceptions are the typed failures that the form shows.
 */
class CreateUserHandler(
    val linkHost: LinkHost,
    val errorReporter: ErrorHandler,
    val signInRepository: SignInRepository,
    userSource: CalendarRemoteSource,
    val profileImageProvider: ProfileImageProvider,
    val idGenerator: IdGenerator,
    val accountService: FileUploadApi,
    val pageLoader: PageLoader,
    code: String?,
    val verificationInfo: VerificationInfo,
    val crashReporter: Listener,
    val personaRepository: PersonaRepository
) {

    /** The registration call: the user's registration by code, as the user repository sends it. */
    class Registration(private val source: CalendarRemoteSource) {
        fun createUser(
            code: String?, username: String?, gender: String?, email: String?, phone: String?,
            givenName: String?, familyName: String?, dateOfBirth: String?, location: String?,
            termsAccepted: Boolean?, interests: List<String>?, password: String?, displayName: String?,
            attributes: Map<String, String?>?, clientAttributes: Map<String, Any?>?
        ): Single<Response<j0_2?>> = source.searchEventsRemote(
            code, username, gender, email, phone, givenName, familyName, dateOfBirth, location,
            termsAccepted, interests, password, displayName, attributes, clientAttributes
        )!!.map { it!!.response() }
    }

    val api = Registration(userSource)

    /** The identifier (email, else phone) and verification code the account is created with. */
    class PendingSignUp(var identifier: String?, var verificationCode: String?)

    val pendingSignUp = PendingSignUp(verificationInfo.email ?: verificationInfo.phone, code)

    /** The verification code that the registration call is addressed by. */
    val token: String?
        get() = pendingSignUp.verificationCode

    /**
     * Signs the new user in with the password, then syncs the settings. A failed sign-in gives
     * NoInternetOnLoginException (network) or UnknownLoginException; a failed sync gives
     * SystemSettingsSyncFailure.
     */
    fun login(password: String): Completable =
        signInRepository.signIn(verificationInfo.email ?: verificationInfo.phone.orEmpty(), password)
            .flatMapCompletable { result ->
                val error = result.error
                when {
                    error != null && error.isNetworkError() -> Completable.error(NoInternetOnLoginException())
                    error != null || !result.isSuccessful -> Completable.error(UnknownLoginException())
                    else -> pageLoader.load().onErrorResumeNext { Completable.error(SystemSettingsSyncFailure()) }
                }
            }

    class VerificationCodeIncorrect : Exception()
    class UserAlreadyExistsException : Exception()
    class RequestFormatException : Exception()
    class UnknownCreateUserException : Exception()
    class NoInternetOnLoginException : Exception()
    class UnknownLoginException : Exception()
    class SystemSettingsSyncFailure : Exception()
}
