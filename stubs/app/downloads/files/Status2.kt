// Fetch2's Reason under the readable name app.downloads.files and download.core give it (Fetch2 is not
// served here): why a group of downloads changed.
package app.downloads.files

enum class Status2 {
    NOT_SPECIFIED,
    DOWNLOAD_BLOCK_UPDATED
}
