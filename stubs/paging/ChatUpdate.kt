// Readable name under which the GIF picker observes paging's PagedList of its results (always of
// FilePair, so the name takes no type argument).
package paging

typealias ChatUpdate = androidx.paging.PagedList<app.file.FilePair>
