/*
 * Visitor that selects every item whose identifier is in ids, passing fireEvent and
 * checkSelectable on to selectItemInternal, and returns false for each item.
 */
package app.question.mapping

class SelectIfInSet(val extension: SelectExtension<zd.k_2<*>>, val ids: Set<Long>, val fireEvent: Boolean, val checkSelectable: Boolean): je.a_2<zd.k_2<*>> {

    override fun a(ctx: zd.c_2<zd.k_2<*>>, relativePosition: Int, item: zd.k_2<*>, position: Int): Boolean {
        if (item.c() in ids) {
            extension.selectItemInternal(ctx, item, position, fireEvent, checkSelectable)
        }
        return false
    }
}
