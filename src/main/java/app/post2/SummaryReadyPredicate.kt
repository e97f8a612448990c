/*
 * Lets a summary update through only after the author has loaded.
 */
package app.post2

import io.reactivex.functions.Predicate

class SummaryReadyPredicate(val flowStep: SummaryFlowStep) : Predicate<Unit> {
    override fun test(o: Unit): Boolean {
        return flowStep.authorLoaded.element
    }
}
