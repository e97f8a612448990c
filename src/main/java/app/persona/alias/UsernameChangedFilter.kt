/*
 * Passes text only when it differs from the view model's current aliasData.
 */
package app.persona.alias

import io.reactivex.functions.Predicate

class UsernameChangedFilter(private val owner: UsernameObserver) : Predicate<Any> {
  override fun test(t: Any): Boolean {
    return t as CharSequence != owner.activity.viewModel.aliasData.value
  }
}
