/*
 * Turns a user profile into the next navigation step. When the profile's group has a non-empty
 * member list, each member becomes a question, and all of them are emitted as one RequiredInfo. A
 * null group, null members or an empty list all defer to the fallback instead.
 */
package com.cydador.android.features.onboarding.signup

import com.cydador.android.features.onboarding.signup.SignUpActivity.NavigationResult
import io.reactivex.Observable
import io.reactivex.functions.Function
import app.question.mapping.toModelQuestion
import app.model14.UserProfile

class RequiredInfoMapper(private val fallback: () -> Observable<NavigationResult>) :
  Function<UserProfile, Observable<NavigationResult>> {

  override fun apply(t: UserProfile): Observable<NavigationResult> =
    t.group?.members?.let { questions ->
      if (questions.isNotEmpty()) {
        NavigationResult.RequiredInfo(questions.map { question -> question.toModelQuestion() }).let {
          Observable.just<NavigationResult>(it)
        }
      } else {
        fallback()
      }
    } ?: fallback()
}
