/*
 * Runs as an RxJava Function that turns a map of groups into the loaded reactions state. Every
 * liked and disliked message is copied with its author replaced by the description of the group
 * stored under the message's key. Both lists keep their order. The new sections are then wrapped
 * in a LoadedState together with the active and primary flags of the search settings.
 */
package app.tortaza

import app.event.Message2
import app.event.Sections
import app.membership2.Group2
import app.tortaza.TortaZaViewModel.ReactionsState.LoadedState
import app.settings.AppSettings
import io.reactivex.functions.Function

class ReactionUsersNameMerger(
    val reactions: Sections,
    val config: AppSettings
) : Function<
    Map<String, Group2>,
    LoadedState> {

    override fun apply(
        groupsByName: Map<String, Group2>
    ): LoadedState {
        val liked = reactions.likedSections
            .map { reaction -> mergeName(
                reaction,
                groupsByName
            ) }
        val disliked = reactions.dislikedSections
            .map { reaction -> mergeName(
                reaction,
                groupsByName
            ) }
        val sections = Sections(
            liked,
            disliked
        )
        val settings = config.searchSettings
        return LoadedState(
            sections,
            settings.active,
            settings.primary
        )
    }

    private fun mergeName(
        reaction: Message2,
        groupsByName: Map<String, Group2>
    ): Message2 {
        val group = groupsByName[reaction.key]
        // If the key has no group or the description is null, the current author is kept. For
        // example, key "a" mapped to a group described "Team" gives author "Team", while a key
        // with no entry stays unchanged.
        val name = group?.description ?: reaction.author
        return reaction.copy(
            author = name
        )
    }
}
