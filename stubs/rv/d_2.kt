// Fetch2's Fetch under its shrunken name (Fetch2 is not served here): the download manager built
// from a configuration, fetching each file whole with OkHttp. d_2.b_2 is Fetch.Impl, whose
// a(configuration) is getInstance; d_2.a is the same Impl.
package rv

import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class d_2(val configuration: e_2) {

    private val listeners = CopyOnWriteArrayList<j_2>()

    /** addListener */
    fun i(listener: j_2): d_2 = apply { listeners.add(listener) }

    /** removeListener */
    fun g(listener: j_2): d_2 = apply { listeners.remove(listener) }

    /**
     * enqueue: the url is fetched on a background thread with the request's headers and written to
     * its file; the listeners hear the progress, then the completion or the error.
     */
    fun a(request: p_2): d_2 = apply {
        // Each enqueue starts its own thread with a fresh OkHttpClient, so the configuration's
        // concurrent limit, downloader and network type and the request's priority have no effect.
        // Unlike Fetch2, which queues downloads under those settings and calls listeners on the
        // main thread, this stub calls them on this thread.
        thread(name = "fetch-" + request.s) {
            val task = Task(request, configuration.namespace)
            try {
                val call = OkHttpClient().newCall(Request.Builder().url(request.url).headers(request.k.toHeaders()).build())
                call.execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    val body = response.body!!
                    val total = body.contentLength()
                    val target = File(request.file)
                    target.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        target.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            while (true) {
                                val count = input.read(buffer)
                                if (count < 0) break
                                output.write(buffer, 0, count)
                                done += count
                                task.downloaded = done; task.total = total
                                // While the length is unknown, progress stays 0 in this stub;
                                // Fetch2 gives -1.
                                if (total > 0) task.progress = (done * 100 / total).toInt()
                                listeners.forEach { it.b(task, -1L, 0L) }
                            }
                        }
                    }
                }
                task.progress = 100
                task.status = 4
                listeners.forEach { it.i(task) }
            } catch (e: IOException) {
                task.status = 6; task.error = c_2.REQUEST_NOT_SUCCESSFUL
                listeners.forEach { it.a(task, c_2.REQUEST_NOT_SUCCESSFUL, e) }
            }
        }
    }

    private class Task(private val request: p_2, private val namespace: String) : a_2 {
        override val id = request.s
        override val url = request.url
        private val file = request.file
        private val created = System.currentTimeMillis()
        @Volatile var progress = 0
        @Volatile var downloaded = 0L
        @Volatile var total = -1L
        @Volatile override var status = 2
        @Volatile var error = c_2.NONE
        override fun T() = namespace
        override fun n0() = 0
        override fun f() = request.l
        override fun k(): Map<String, String> = request.k
        override fun I() = downloaded
        override fun y() = total
        override fun s0() = error
        override fun e() = request.m
        override fun b1() = created
        override val tag: String? = null
        override fun M0() = 0
        override fun c() = 0L
        override fun a0() = true
        override val extras: Map<String, String> = emptyMap()
        override fun u0() = 0
        override fun h0() = 0
        override fun v0(): String = file
        override fun V(): Int = progress
    }

    class b_2 {
        /** getInstance */
        fun a(configuration: e_2): d_2 = d_2(configuration)

        companion object {
            @JvmField val a = b_2()
        }
    }

    companion object {
        @JvmField val a = b_2.a
    }
}
