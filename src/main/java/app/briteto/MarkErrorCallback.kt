/*
 * Wraps a load-state callback: any state carrying an error sets the shared flag to true before
 * being forwarded, and nothing here resets the flag.
 */
package app.briteto

import app.post2.PostLoader
import kotlin.jvm.internal.Ref

class MarkErrorCallback(private val state: Ref.BooleanRef, private val callback: (PostLoader.LoadState) -> Unit) : (PostLoader.LoadState) -> Unit {
    override fun invoke(state: PostLoader.LoadState) {
        if (state.error != null) this.state.element = true
        callback(state)
    }
}
