/*
 * Holds one group of content elements in list order.
 */
package app.model5

import content.Element

data class ItemGroup(
    val entries: List<Element>
)
