// FastAdapter's ComparableItemListImpl under its shrunken name: an item list kept in the order of
// its comparator (null: the items' natural order).
package je

open class b_2<Item>(val comparator: Comparator<Item>? = null) : ArrayList<Item>()
