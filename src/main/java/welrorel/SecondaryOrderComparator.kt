/*
 * Orders items by ascending size, like the primary order; used for the disabled menu items.
 */
package welrorel

import menuitem.ItemInfo

class SecondaryOrderComparator : Comparator<ItemInfo> {
    override fun compare(o1: ItemInfo, o2: ItemInfo): Int {
        return compareValues(o1.size, o2.size)
    }
}
