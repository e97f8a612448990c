/*
 * Wraps a ConfigApplier as a plain action and forwards each invocation unchanged.
 */
package app.edit.privacy

class ProgressSetupAction(val action: ConfigApplier) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
