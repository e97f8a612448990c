// FastAdapter's IItemVHFactory under a readable name: the same type (creates an item's view holder).
package adapter

typealias ViewHolderCreator<VH> = com.mikepenz.fastadapter.IItemVHFactory<VH>
