/*
 * Lets an author update through only after the summary has loaded.
 */
package app.post2

import io.reactivex.functions.Predicate

class FlowReadyPredicate(val flowStep: PostFlowStep) : Predicate<Unit> {
    override fun test(o: Unit): Boolean {
        return flowStep.summaryLoaded.element
    }
}
