package app.chat

import kotlin.jvm.internal.Ref

// Lets items through only while the shared flag is set.
class FlagPredicate<T>(val stateHolder: Ref.BooleanRef) : ix.j_2<T> {
    /**
     * Reads the flag on every call, so later changes apply at once.
     */
    override fun a(t: T & Any): Boolean = stateHolder.element
}
