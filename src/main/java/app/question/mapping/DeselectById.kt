/*
 * Visitor that deselects the item whose identifier equals id, notifying its position, and returns
 * true only for that item.
 */
package app.question.mapping

class DeselectById(val extension: SelectExtension<zd.k_2<*>>, val id: Long): je.a_2<zd.k_2<*>> {
    override fun a(
        ctx: zd.c_2<zd.k_2<*>>,
        relativePosition: Int,
        item: zd.k_2<*>,
        position: Int
    ): Boolean {
        if (item.c() == id) {
            extension.deselectItem(item, position, null)
            return true
        }
        return false
    }
}
