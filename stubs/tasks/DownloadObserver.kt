// Fetch2's FetchObserver under the readable name download.core's dispatcher gives it (Fetch2 is not
// served here): the type of what watches a group of downloads; its callers call no member of it.
package tasks

interface DownloadObserver
