/*
 * Orders items by ascending size; used for the enabled menu items.
 */
package welrorel

import menuitem.ItemInfo

class PrimaryOrderComparator : Comparator<ItemInfo> {
    override fun compare(o1: ItemInfo, o2: ItemInfo): Int {
        return compareValues(o1.size, o2.size)
    }
}
