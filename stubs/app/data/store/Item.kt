// Fetch2's DownloadInfo under the readable name its database manager (ItemStore) is typed by: the
// same type as its shrunken name c_2 beside it (Fetch2 is not served here).
package app.data.store

typealias Item = c_2
