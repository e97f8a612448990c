/*
 * Accepts Int items other than zero; any non-Int item throws ClassCastException.
 */
package app.cydador.navigation

internal object NonZeroPredicate: ix.j_2<Any> {

    override fun a(item: Any): Boolean = (item as Int) != 0
}
