// AndroidX SQLite's SimpleSQLiteQuery under its shrunken name: the same class.
package o1

typealias a_2 = androidx.sqlite.db.SimpleSQLiteQuery
