package postdetails

import io.reactivex.functions.Action

/** Runs the given action when a request completes (the details' partner purchase). */
class ActionRunner(private val action: Action) : () -> Unit {
    override fun invoke() = action.run()
}
