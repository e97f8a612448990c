// FastAdapter's FastAdapter under a readable name: the same type as zd.b_2.
package zd

typealias ItemAdapter<Item> = b_2<Item>
