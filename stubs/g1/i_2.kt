// Shrunken name of paging's PagedList: the same type.
package g1

typealias i_2<T> = androidx.paging.PagedList<T>
