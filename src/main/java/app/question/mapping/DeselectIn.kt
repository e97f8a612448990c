/*
 * Visitor that deselects each item found in set, notifying its position, and returns false whether
 * or not it deselected.
 */
package app.question.mapping

class DeselectIn(val extension: SelectExtension<zd.k_2<*>>, val set: Set<zd.k_2<*>>): je.a_2<zd.k_2<*>> {
    override fun a(
        ctx: zd.c_2<zd.k_2<*>>,
        relativePosition: Int,
        item: zd.k_2<*>,
        position: Int
    ): Boolean {
        if (set.contains(item)) {
            extension.deselectItem(item, position, null)
        }
        return false
    }
}
