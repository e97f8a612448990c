// Fetch2's FetchDefaults under its shrunken name (Fetch2 is not served here): a is the default HTTP
// downloader, b the default file-server downloader and c the default logger.
package zv

object b_2 {
    @JvmField val a = HttpDownloader()
    @JvmField val b = FileServerDownloader()
    @JvmField val c = aw.i_2()

    /** Fetches a request's url over HTTP. */
    class HttpDownloader

    /** Fetches from a Fetch file server. */
    class FileServerDownloader
}
