/*
 * Walks a ViewGroup's children by index, checking childCount on each hasNext. remove deletes the
 * last returned child and steps index back, so no child is skipped.
 */
package app.views

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(private val group: ViewGroup) : MutableIterator<View> {

    var index = 0

    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        group.removeViewAt(--index)
    }
}
