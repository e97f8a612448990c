// Stand-in for the tus resumable-upload client and its server (the served tus-java-client keeps
// TusInputStream out of reach of the app's code): uploads go to an in-memory store (TusServer)
// under their upload URL, chunk by chunk from the offset the store holds.
package io.tus.java.client

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL

interface TusURLStore {
    fun set(fingerprint: String, url: URL)
    fun get(fingerprint: String): URL?
    fun remove(fingerprint: String)
}

class TusClient {
    var headers: Map<String, String> = emptyMap()
    lateinit var uploadCreationURL: URL
    var urlStore: TusURLStore? = null
        private set

    fun enableResuming(urlStore: TusURLStore) {
        this.urlStore = urlStore
    }
}

class TusInputStream(private val stream: InputStream) {
    fun read(buffer: ByteArray, offset: Int, length: Int): Int = stream.read(buffer, offset, length)

    fun close() = stream.close()
}

class TusUploader(private val client: TusClient, private val uploadURL: URL, private val input: TusInputStream, offset: Long) {
    var chunkSize = 2 * 1024 * 1024
    var offset: Long = offset
        private set

    init {
        // The bytes before the offset were sent earlier; the store must hold exactly those.
        if (TusServer.offsetOf(uploadURL) != offset) throw ProtocolException("Upload offset mismatch at $uploadURL")
    }

    /** Sends the next chunk; the number of bytes sent, -1 once the input is used up. */
    fun uploadChunk(): Int {
        val buffer = ByteArray(chunkSize)
        var read = 0
        while (read < buffer.size) {
            val n = input.read(buffer, read, buffer.size - read)
            if (n <= 0) break
            read += n
        }
        if (read == 0) return -1
        offset = TusServer.append(uploadURL, offset, buffer, read, client.headers)
        return read
    }

    fun finish() {
        input.close()
        TusServer.finish(uploadURL)
    }
}

class ProtocolException(message: String) : IOException(message)

/** The upload server's replacement: the bytes received for each upload URL. */
object TusServer {
    private class Upload {
        val bytes = ByteArrayOutputStream()
        var finished = false
        var headers: Map<String, String> = emptyMap()
    }

    private val uploads = mutableMapOf<String, Upload>()

    @Synchronized
    fun offsetOf(url: URL): Long = uploads[url.toString()]?.bytes?.size()?.toLong() ?: 0L

    /** Appends a chunk sent at offset; the new offset. A chunk at any other offset is refused. */
    @Synchronized
    fun append(url: URL, offset: Long, chunk: ByteArray, length: Int, headers: Map<String, String>): Long {
        val upload = uploads.getOrPut(url.toString()) { Upload() }
        if (upload.finished || upload.bytes.size().toLong() != offset) throw ProtocolException("Upload offset mismatch at $url")
        upload.bytes.write(chunk, 0, length)
        upload.headers = headers
        return upload.bytes.size().toLong()
    }

    @Synchronized
    fun finish(url: URL) {
        uploads.getOrPut(url.toString()) { Upload() }.finished = true
    }

    /** The bytes of a finished upload, or null. */
    @Synchronized
    fun finishedUpload(url: URL): ByteArray? = uploads[url.toString()]?.takeIf { it.finished }?.bytes?.toByteArray()
}
