package app.postdetails

import app.membership2.Group2
import io.reactivex.functions.Function
import app.question.mapping.toDomainEvent

/**
 * A stateless Rx Function that returns Any, so callers must cast the mapped event.
 */
object GroupToEventMapper : Function<Group2, Any> {
    override fun apply(model: Group2): Any {
        return model.toDomainEvent()
    }
}
