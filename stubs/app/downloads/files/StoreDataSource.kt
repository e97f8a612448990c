// Fetch2's Logger under the readable name its database manager (ItemStore) hands out (Fetch2 is not
// served here). Nothing here calls a member of it.
package app.downloads.files

interface StoreDataSource
