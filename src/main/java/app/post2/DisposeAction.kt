/*
 * Disposes whatever subscriptions the two shared references hold at run time, skipping any
 * reference that is null.
 */
package app.post2

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

class DisposeAction(val detailsState: Ref.ObjectRef<Disposable?>, val summaryState: Ref.ObjectRef<Disposable?>) : Action {
    override fun run() {
        detailsState.element?.dispose()
        summaryState.element?.dispose()
    }
}
