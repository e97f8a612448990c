/*
 * Builds a new object on each get() from the five providers' current values, with id choosing what
 * to build; the providers must come in the order the constructor below casts them.
 */
package providers

import api.OrderApi
import app.group.GroupCreator
import app.network.ErrorHandler
import app.persona.PersonaRepository
import chats.creategroup.CreateGroupViewModel
import messaging.InitialMessageFormatter

/**
 * Builds, on every get, the view model that id selects from its five providers' values
 * (1: CreateGroupViewModel).
 */
class FiveDependencyFactory(
    private val first: ly.a_2<*>,
    private val second: ly.a_2<*>,
    private val third: ly.a_2<*>,
    private val fourth: ly.a_2<*>,
    private val fifth: ly.a_2<*>,
    private val id: Int
) : ly.a_2<Any> {
    /**
     * For id 1, each call reads all five providers again and makes a new instance, and nothing is
     * cached. Any other id throws AssertionError carrying the id.
     */
    override fun get(): Any = when (id) {
        1 -> CreateGroupViewModel(
            first.get() as PersonaRepository,
            second.get() as ErrorHandler,
            third.get() as OrderApi,
            fourth.get() as GroupCreator,
            fifth.get() as InitialMessageFormatter
        )
        else -> throw AssertionError(id)
    }
}
