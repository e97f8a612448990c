// Shrunken name of paging's PagedListAdapter: the same type.
package g1

typealias j_2<T, VH> = androidx.paging.PagedListAdapter<T, VH>
