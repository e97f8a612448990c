// FastAdapter's IExpandable under a readable name: the same type (an item that binds its sub-items
// below it).
package adapter

typealias ViewHolderBinder<VH> = com.mikepenz.fastadapter.IExpandable<VH>
