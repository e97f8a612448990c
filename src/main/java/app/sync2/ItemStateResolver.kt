/*
 * Turns a group id into a stream of view states. When networkMonitor reports offline, the result
 * holds only LoadingState. Otherwise the local watchContent result goes through resolveState with
 * ReadyState, the remote getContentById result goes through resolveState with ItemStateFactory,
 * and HttpErrorMapper is applied to the chain. resolveState chooses hidden, visitor, empty or
 * group-carrying states from the group's flags.
 */
package app.sync2

import app.group.repository.GroupLookup
import app.membership2.Group2
import app.membership2.Role
import io.reactivex.Single
import ix.Function
import posts.PostActionsConverter
import retrofit2.HttpException
import tx.SingleJust

class ItemStateResolver(
    val localSource: GroupLookup,
    val remoteSource: GroupLookup,
    val networkMonitor: PostActionsConverter
) {
    /**
     * The states under the names the filtered post list reads them by: a stored or fetched group is
     * a membership, a guest sees the posts without one, an archived or read-only group is gone to
     * the user, and a visitor gets the preview. Nothing resolves to Banned.
     */
    interface State {
        /**
         * Only ResultState implements Member, so only states that carry a group expose a
         * membership.
         */
        interface Member : State { val membership: Group2 }
        interface NonMember : State {
            interface Invited : NonMember
            interface Banned : NonMember
            interface Removed : NonMember
            interface Visitor : NonMember
        }
    }

    /**
     * TerminalState objects are singletons with no group, while ResultState subclasses each carry
     * the group they were built from.
     */
    abstract class ItemState : State {
        abstract class TerminalState : ItemState() {
            object LoadingState : TerminalState()
            object HiddenState : TerminalState(), State.NonMember.Removed
            object EmptyState : TerminalState(), State.NonMember.Invited
            object VisitorState : TerminalState(), State.NonMember.Visitor
        }

        abstract class ResultState : ItemState(), State.Member {
            abstract val item: Group2
            override val membership: Group2 get() = item

            class ReadyState(override val item: Group2) : ResultState() {
                /**
                 * Equality follows the item, so two ReadyStates for the same group are equal, but
                 * a ReadyState never equals a PendingState for that group because of the type
                 * check.
                 */
                override fun equals(other: Any?) = (this === other) || (other as? ReadyState)?.item == item

                override fun hashCode() = item.hashCode()

                override fun toString() = "██"
            }

            class PendingState(override val item: Group2) : ResultState() {
                override fun equals(other: Any?) = (this === other) || (other as? PendingState)?.item == item

                override fun hashCode() = item.hashCode()

                override fun toString() = "██"
            }
        }

    }

    /**
     * The offline check runs once, when observeState is called, and is not repeated for later
     * emissions.
     */
    fun observeState(s: String): cx.v_2<ItemState> {
        return cx.v_2.of(if (networkMonitor.isOffline()) SingleJust<ItemState>(ItemState.TerminalState.LoadingState)
        else localSource.service.watchContent(s).e {
            resolveState(this, it) { group -> ItemState.ResultState.ReadyState(group) }
        }.i(
            remoteSource.service.getContentById(s)
                .n { resolveState(this, it, ItemStateFactory(it)) }.r(HttpErrorMapper)))
    }

    // Missing or forbidden groups are shown as visitor state
    object HttpErrorMapper : Function<Throwable, ItemState> {
        override fun apply(o: Throwable): ItemState {
            if (o is HttpException) {
                val i = o.code()
                if (i == 404 || i == 403) return ItemState.TerminalState.VisitorState
            }
            // Every other throwable, including HTTP codes other than 404 and 403, is rethrown
            // unchanged.
            throw o
        }
    }

    companion object {
        @JvmStatic
        fun resolveState(x: ItemStateResolver, b: Group2, l: (Group2) -> ItemState): ItemState {
            return if (b.isArchived || b.isReadOnly) ItemState.TerminalState.HiddenState
            else if (b.roles.contains(Role.VISITOR)) ItemState.TerminalState.VisitorState
            else if (b.isMember) l(b)
            else if (b.isGuest) ItemState.TerminalState.EmptyState
            else l(b)
        }
    }
}
