// FastAdapter's ModelAdapter under the name the payment request's info list gives it: the same type
// as ae.e_2 (models turned into items by its interceptor).
package itemlist

typealias AdapterListUpdater<Model, Item> = ae.e_2<Model, Item>
