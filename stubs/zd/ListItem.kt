// FastAdapter's IItem under a readable name: the same type as zd.k_2.
package zd

typealias ListItem<VH> = k_2<VH>
