// Fetch2's Logger under the second readable name its database manager wrapper gives it: the same
// type as StoreDataSource.
package app.downloads.files

typealias Scheduler = StoreDataSource
