/*
 * Sets the author-loaded flag after each author update, which SummaryReadyPredicate reads.
 */
package app.post2

import io.reactivex.functions.Consumer

class LoadingReset(val flowStep: PostFlowStep) : Consumer<Unit> {
    override fun accept(o: Unit) {
        flowStep.authorLoaded.element = true
    }
}
