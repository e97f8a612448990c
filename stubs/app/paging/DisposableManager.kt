// Readable name under which the chat's message cache extends paging's page-keyed data source.
package app.paging

typealias DisposableManager<K, V> = g1.g_2<K, V>
