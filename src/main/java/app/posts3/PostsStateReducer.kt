/*
 * Merges the latest persona, posts and sync states into one PostsContentState on the mediator it
 * is given; each of the three source observers calls it. A persona or posts Failure, or an Idle
 * sync, forces Empty. Otherwise it waits until the mode's inputs are present and picks synced
 * posts in guest mode or local posts otherwise. It hides inactive posts that do not belong to the
 * persona and publishes Ready only when the posts or the persona differ from the current Ready.
 */
package app.posts3

import app.livedata.StateMediatorLiveData
import app.membership2.Role
import app.posts3.PostsViewModel.PersonaState
import app.posts3.PostsViewModel.PostObservationState
import app.posts3.PostsViewModel.PostsContentState
import app.posts3.PostsViewModel.SyncState

internal class PostsStateReducer(
    private val state: StateMediatorLiveData<PostsContentState>,
    private val viewModel: PostsViewModel,
) : (
    PersonaState?, PostObservationState?, SyncState?
) -> Unit {
    @Suppress("ComplexMethod")
    override fun invoke(
        persona: PersonaState?, posts: PostObservationState?, events: SyncState?
    ) {
        with(persona) {
            if (this == PersonaState.Failure || posts == PostObservationState.Failure
                || events == SyncState.Idle
            ) {
                // These states leave no content to show.
                this@PostsStateReducer.state.value = PostsContentState.Empty
                return
            }
            val personaState = this
            val postState = posts
            val eventState = events
            // A persona is needed in both modes; local posts are needed outside guest mode and a
            // sync state inside it.
            if (personaState == null) return@with
            if (!viewModel.guestMode && postState == null) return@with
            if (viewModel.guestMode && eventState == null) return@with
            // Outside guest mode, an empty local list with events shown waits for Synced, and for
            // every post to have GUEST when guestOnly; it then still publishes the empty local
            // list, not the synced one. The cast holds because of the null check above.
            if (!viewModel.guestMode
                && (postState as PostObservationState.Success).posts.items.isEmpty()
                && !viewModel.eventsHidden
            ) {
                // No local posts: wait for the server sync.
                if (eventState !is SyncState.Synced) return
                if (eventState.guestOnly) {
                    val items = eventState.posts.items
                    val guestItems = items.filter { post ->
                        post.services?.contains(Role.GUEST) == true
                    }
                    // Not every synced post is visible to guests yet.
                    if (guestItems.size != items.size) {
                        return
                    }
                }
            } else if (viewModel.guestMode && eventState !is SyncState.Synced) {
                return
            }
            val posts = if (viewModel.guestMode) {
                (eventState as SyncState.Synced).posts
            } else {
                (postState as PostObservationState.Success).posts
            }
            val personaData = (personaState as PersonaState.Success).persona
            // For example, a post whose active is false stays only when its confirmationCode
            // equals the persona's id.
            val visiblePosts =
                posts.copy(items = posts.items.filter {
                    it.active || it.confirmationCode == personaData.id
                })
            val stateData =
                PostsContentState.Ready(posts = visiblePosts, persona = personaData,
                    filter = viewModel.filterLazy.value)
            val currentState = this@PostsStateReducer.state.value
            // Only publish when the posts or the persona changed.
            if (currentState is PostsContentState.Ready) {
                if (currentState.posts != visiblePosts || currentState.persona != personaData) {
                    this@PostsStateReducer.state.value = stateData
                }
            } else {
                this@PostsStateReducer.state.value = stateData
            }
        }
    }
}
