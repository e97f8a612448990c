// Fetch2's FetchListener under its shrunken name (Fetch2 is not served here): what a download
// manager (d_2) tells about each of its downloads. b is onProgress, i onCompleted and a onError;
// the others are the library's remaining callbacks, which the stand-in manager does not raise.
package rv

interface j_2 {
    /** onQueued */
    fun x(task: a_2, waiting: Boolean)
    /** onAdded */
    fun o(task: a_2)
    /** onWaitingNetwork */
    fun m(task: a_2)
    /** onStarted */
    fun d(task: a_2, blocks: List<aw.c_2>, totalBlocks: Int)
    /** onDownloadBlockUpdated */
    fun c(task: a_2, block: aw.c_2, totalBlocks: Int)
    /** onProgress */
    fun b(task: a_2, etaMillis: Long, bytesPerSecond: Long)
    /** onCompleted */
    fun i(task: a_2)
    /** onError */
    fun a(task: a_2, error: c_2, throwable: Throwable?)
    /** onPaused */
    fun p(task: a_2)
    /** onResumed */
    fun e(task: a_2)
    /** onCancelled */
    fun t(task: a_2)
    /** onRemoved */
    fun g(task: a_2)
}
