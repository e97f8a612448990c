// FastAdapter's FastAdapter under the name the product rows read it by from the row's
// fastadapter_item_adapter tag: the same type as zd.b_2.
package adapters

typealias ItemAdapter<Item> = zd.b_2<Item>
