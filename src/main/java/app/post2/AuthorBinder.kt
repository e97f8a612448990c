/*
 * Stores each emitted group as the billing of the flow's post.
 */
package app.post2

import app.membership2.Group2
import io.reactivex.functions.Function

class AuthorBinder(val flowStep: PostFlowStep) : Function<Group2, Unit> {
    override fun apply(o: Group2): Unit {
        flowStep.flow.post.billing = o
    }
}
