/*
 * On each emitted value, turns on the adapter's first divider and notifies a change for its last
 * position so that row is rebound.
 */
package app.chat

import kotlin.jvm.internal.Lambda

internal class MarkAdapterChangedAction(val owner: ChatInfoObserver<*>) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        owner.fragment.messageAdapter?.apply {
            showFirstDivider = true
            notifyItemChanged(itemCount - 1)
        }
    }
}
