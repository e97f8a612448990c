package app.posts3

import app.question.mapping.toDomainEvent
import app.membership2.Group2
import app.posts3.PostsViewModel.PersonaState
import io.reactivex.functions.Function

/**
 * Holds no state, so one shared instance serves every view model.
 */
internal object PersonaMapper : Function<Group2, PersonaState.Success> {
    override fun apply(t: Group2): 
            PersonaState.Success = PersonaState.Success(persona = t.toDomainEvent())

}
