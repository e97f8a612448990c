/*
 * Stores each emitted record as the approval of the flow's post.
 */
package app.post2

import forms.Record
import io.reactivex.functions.Function

class SummaryBinder(val flowStep: SummaryFlowStep) : Function<Record, Unit> {
    override fun apply(o: Record): Unit {
        flowStep.flow.post.approval = o
    }
}
