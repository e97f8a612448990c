/*
 * Sets the summary-loaded flag after each update, which FlowReadyPredicate reads.
 */
package app.post2

import io.reactivex.functions.Consumer

class SummaryLoadingReset(val flowStep: SummaryFlowStep) : Consumer<Unit> {
    override fun accept(o: Unit) {
        flowStep.summaryLoaded.element = true
    }
}
