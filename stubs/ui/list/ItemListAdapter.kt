// FastAdapter's ItemAdapter under the readable name the hashtag list imports: the same type as ae.b_2.
package ui.list

typealias ItemListAdapter<Item> = ae.b_2<Item>
