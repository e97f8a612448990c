/*
 * Gives a view model chosen by a fixed id from seven providers: each get builds a fresh instance,
 * casting each provider's value, in order, to the matching constructor parameter.
 */
package app.factories

import app.chat.list.ChatViewModel
import app.group.GroupSources
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.sync2.CacheDatabaseHolder
import app.sync2.ItemLookup
import app.ui3.DraftScreen
import userops.ProfileStreamSource

/**
 * Builds, on every get, the view model that id selects from its seven providers' values
 * (4: the chats list's ChatViewModel).
 */
class ViewModelCreator(
    private val first: ly.a_2<*>,
    private val second: ly.a_2<*>,
    private val third: ly.a_2<*>,
    private val fourth: ly.a_2<*>,
    private val fifth: ly.a_2<*>,
    private val sixth: ly.a_2<*>,
    private val seventh: ly.a_2<*>,
    private val id: Int
) : ly.a_2<Any> {
    override fun get(): Any = when (id) {
        // Only id 4 is handled; any other id throws AssertionError carrying the id, and a provider
        // value of the wrong type fails its cast.
        4 -> ChatViewModel(
            first.get() as CacheDatabaseHolder,
            second.get() as GroupSources,
            third.get() as ErrorHandler,
            fourth.get() as PersonaRepository,
            fifth.get() as ProfileStreamSource,
            sixth.get() as DraftScreen,
            seventh.get() as ItemLookup
        )
        else -> throw AssertionError(id)
    }
}
