/*
 * Clears the username drawables, then submits the emitted text as the alias.
 */
package app.persona.alias

class UsernameChangeAction(private val owner: UsernameObserver) : Function1<Any, Unit> {
  override fun invoke(t: Any) {
    owner.activity.clearUsernameDrawables()
    owner.activity.viewModel.submitAlias(t.toString())
  }
}
