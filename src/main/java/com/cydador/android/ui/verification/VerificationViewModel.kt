/*
 * Requests a login code for the verification screen and reports each stage as a ViewEvent through
 * LiveData. requestToken can first screen a non-blank e-mail with the validity checker before
 * calling LoginUseCase.login. It posts Loading on subscription, CodeSent or Failed for a result,
 * and EmailInvalid or Failed on an error. The subscription goes into the inherited disposables.
 */
package com.cydador.android.ui.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.links.LinkHost
import api.AccountApi
import app.network.ErrorHandler
import onboarding.LoginUseCase
import onboarding.VerificationInfo
import persona.PersonaRepository
import args.VerificationArgs as SessionStoreHolder
import verification.EmailValidityChecker as EmailValidityCheckerHolder
import rxjava.ext.subscribeSingleBy
import logging.Logger
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VerificationViewModel(
  linkHost: LinkHost,
  val settings: PersonaRepository,
  val featureFlags: AccountApi,
  val sessionStore: SessionStoreHolder,
  val errorReporter: ErrorHandler,
  val emailValidityChecker: EmailValidityCheckerHolder
) : RxViewModel(linkHost) {

  val verificationRepository =
    LoginUseCase(linkHost, sessionStore, featureFlags)

  var email: String? = null
  var verificationCode: String? = null
  /**
   * Becomes true after the first successful request and decides the resendEnabled flag of later
   * CodeSent events.
   */
  var codeSent = false

  val uiState = MutableLiveData<UiState>()
  val viewEvents = MutableLiveData<ViewEvent>()

  var requestDisposable: Disposable? = null
  var maxAttempts = 3

  fun requestToken(email: String?, verificationCode: String?) {
    // The verification code is passed to login as the phone field of VerificationInfo.
    val requestSingle = verificationRepository.login(
      VerificationInfo(
        email = email,
        phone = verificationCode
      )
    )

    // A non-blank e-mail is first checked by the third-party validity service
    val finalSingle = if (email.isNullOrBlank()) {
      // A null or blank e-mail skips the validity check and goes straight to the login request.
      requestSingle
    } else {
      emailValidityChecker.check(email).flatMap {
        when (it) {
          EmailValidityCheckerHolder.Result.DEEMED_VALID -> {
            verificationRepository.login(
              VerificationInfo(
                email = email,
                phone = verificationCode
              )
            )
          }
          EmailValidityCheckerHolder.Result.COULD_NOT_DETERMINE -> {
            // An undetermined result fails the request with its own marker exception, which
            // onError keeps away from the error reporter.
            Single.error<LoginUseCase.LoginResult>(ThirdPartyCouldNotDetermineEmailValidityException)
          }
          else -> {
            // Every other checker result is treated as an invalid e-mail.
            Single.error<LoginUseCase.LoginResult>(ThirdPartyDeemedEmailInvalidException)
          }
        }
      }
    }


    // Results are observed on an io thread, which is why every event uses postValue rather than
    // setValue.
    finalSingle
        .observeOn(Schedulers.io())
        .doOnSubscribe { viewEvents.postValue(ViewEvent.Loading) }
      .subscribeSingleBy(
      onSuccess = {
        if (it is LoginUseCase.LoginResult.Success) {
          // resendEnabled is the negation of codeSent before it is set, so the first success posts
          // true and every later success posts false.
          viewEvents.postValue(ViewEvent.CodeSent(!codeSent, email, verificationCode))
          codeSent = true
        } else {
          viewEvents.postValue(ViewEvent.Failed(it))
        }
      },
      onError = {
        if (it is ThirdPartyDeemedEmailInvalidException) {
          viewEvents.postValue(
            ViewEvent.EmailInvalid)
        } else {
          Logger.e(it, "Failed to request token")
          if (it != ThirdPartyCouldNotDetermineEmailValidityException) {
            errorReporter.handle(it)
          }
          // All other errors, including undetermined validity, reach the screen as a generic
          // Failed result.
          viewEvents.postValue(ViewEvent.Failed(LoginUseCase.LoginResult.Failed))
        }
      },
    )
      .let { disposables.add(it) }
  }

  data class UiState(
    val isLoading: Boolean = false,
    val isCodeSent: Boolean = false,
    val request: VerificationInfo? = null,
    val attemptsLeft: Int? = null,
    val isResendEnabled: Boolean = false,
    val isError: Boolean = false,
    val isDone: Boolean = false
  )

  sealed class ViewEvent {
    data class Failed(val failure: LoginUseCase.LoginResult) :
      ViewEvent()

    data class CodeSent(
      val resendEnabled: Boolean,
      val email: String?,
      val phone: String?
    ) :
      ViewEvent()

    object Loading : ViewEvent()

    object EmailInvalid : ViewEvent()
  }

  /**
   * These are singletons, so the identity comparison in onError matches them.
   */
  object ThirdPartyDeemedEmailInvalidException : Exception()
  object ThirdPartyCouldNotDetermineEmailValidityException : Exception()

  class Factory(val linkHost: LinkHost,
                val settings: PersonaRepository,
                val featureFlags: AccountApi,
                val sessionStore: SessionStoreHolder, val errorReporter: ErrorHandler, val emailValidityChecker: EmailValidityCheckerHolder) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
      // Every requested class gets a VerificationViewModel. Because the cast is unchecked, asking
      // for another class fails only where the result is used.
      @Suppress("UNCHECKED_CAST")
      return VerificationViewModel(
        linkHost,
        settings,
        featureFlags,
        sessionStore,
        errorReporter,
        emailValidityChecker
      ) as T
    }
  }
}
