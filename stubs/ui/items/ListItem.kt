// FastAdapter's IItem under the readable name the hashtag list imports: the same type as zd.k_2.
package ui.items

typealias ListItem = zd.k_2<*>
