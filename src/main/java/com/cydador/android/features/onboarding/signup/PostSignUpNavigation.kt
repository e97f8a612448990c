/*
 * Produces the one navigation step that follows sign-up. If the launch state holds a launch
 * target, the router resolves it, and SignUpResultMapper's output is cast to NavigationResult.
 * Otherwise it emits a single Destination that wraps an intent. That intent opens the tile screen
 * when launchTile is true, and the main screen's Explore tab when it is false.
 */
package com.cydador.android.features.onboarding.signup

import android.content.Intent
import com.cydador.android.core.MainTab
import com.cydador.android.features.onboarding.signup.SignUpActivity.NavigationResult
import app.calendar.ModelConverters
import io.reactivex.Observable
import app.launch.DestinationRouter
import signup.SignUpResultMapper

class PostSignUpNavigation(
  private val host: SignUpActivity,
  private val launchTile: Boolean
) : () -> Observable<NavigationResult> {

  override fun invoke(): Observable<NavigationResult> =
    host.signUpState.launchTarget?.let {
      host.presenter.navigate(host, it).map(SignUpResultMapper)
        .toObservable().cast(NavigationResult::class.java)
    } ?: Observable.just(
      NavigationResult.Destination(
        DestinationRouter.Result.IntentResult(
          if (launchTile) {
            // The tile intent carries no extras, while the main intent names the Explore tab.
            ModelConverters.withPackage(Intent("action.launch.tile"), host)
          } else {
            ModelConverters.withPackage(Intent("action.launch.main"), host)
              .putExtra("arg.main.actiontype", MainTab.Explore)
          }
        )
      )
    )
}
