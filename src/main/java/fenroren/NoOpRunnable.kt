package fenroren

import functions.Action

/**
 * An Action that does nothing when run.
 */
object NoOpRunnable : Action {
    override fun run() {}
}
