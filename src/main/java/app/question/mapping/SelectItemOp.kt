/*
 * Visitor that selects each item through selectItemInternal with position -1 and no event; the
 * stored flag decides whether unselectable items are skipped.
 */
package app.question.mapping

class SelectItemOp(val extension: SelectExtension<zd.k_2<*>>, val fireEvent: Boolean): je.a_2<zd.k_2<*>> {
    override fun a(
        ctx: zd.c_2<zd.k_2<*>>,
        relativePosition: Int,
        item: zd.k_2<*>,
        position: Int
    ): Boolean {
        extension.selectItemInternal(ctx, item, -1, false, fireEvent)
        return false
    }
}
