// FastAdapter's FastAdapter under the readable name the hashtag list imports: the same type as zd.b_2.
package ui.items

typealias ItemAdapter<Item> = zd.b_2<Item>
