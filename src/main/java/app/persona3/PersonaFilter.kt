/*
 * Matches a persona row against a search query by case-sensitive substring on displayName, or on
 * name when displayName is null.
 */
package app.persona3

object PersonaFilter : (PersonaDisplayItem, CharSequence?) -> Boolean {
  override fun invoke(item: PersonaDisplayItem, query: CharSequence?): Boolean {
    val name = item.d.displayName ?: item.d.name
    // A null query becomes empty and matches every row. For example, displayName "Ann" with query
    // "an" fails, because contains is case-sensitive.
    return (name ?: "").contains(query?.toString() ?: "")
  }
}
