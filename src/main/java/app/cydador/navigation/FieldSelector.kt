/*
 * Returns the label of a CarouselTextItem; any other argument, null included, makes the cast
 * throw.
 */
package app.cydador.navigation

object FieldSelector : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return (item as CarouselTextItem).label
    }
}
