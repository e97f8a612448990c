/*
 * Runs when a copy finishes: publishes a succeeded CopyStatus whose failed flag is the current
 * value of the shared ref, which MarkErrorCallback sets.
 */
package app.briteto

import app.briteto.BriteToViewModel.CopyStatus
import kotlin.jvm.internal.Ref

class CopyLoadingAction(
        private val viewModel: BriteToViewModel,
        private val state: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        viewModel.copyState.publish(CopyStatus(succeeded = true, failed = state.element))
    }
}
