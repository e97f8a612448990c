// Stand-in for the tus resumable-upload client (the served tus-java-client keeps TusInputStream out of reach of the
// app's code): an uploader sends its stream to the upload URL chunk by chunk, each as a tus PATCH at its offset
// (protocol 1.0.0), through OkHttp; the server's answered Upload-Offset is where the next chunk starts.
package io.tus.java.client

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

    internal val http = OkHttpClient()
}

class TusInputStream(private val stream: InputStream) {
    fun read(buffer: ByteArray, offset: Int, length: Int): Int = stream.read(buffer, offset, length)

    fun close() = stream.close()
}

class TusUploader(private val client: TusClient, private val uploadURL: URL, private val input: TusInputStream, offset: Long) {
    var chunkSize = 2 * 1024 * 1024
    var offset: Long = offset
        private set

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
        val request = Request.Builder().url(uploadURL)
            .patch(buffer.toRequestBody("application/offset+octet-stream".toMediaType(), 0, read))
            .header("Tus-Resumable", "1.0.0")
            .header("Upload-Offset", offset.toString())
            .apply { client.headers.forEach { (name, value) -> header(name, value) } }
            .build()
        client.http.newCall(request).execute().use { response ->
            if (response.code != 204) throw ProtocolException("unexpected status code (${response.code}) while uploading chunk")
            val next = response.header("Upload-Offset")?.toLongOrNull()
            if (next != offset + read) throw ProtocolException("response to PATCH request contains no or unexpected Upload-Offset header")
            offset = next
        }
        return read
    }

    fun finish() {
        input.close()
    }
}

class ProtocolException(message: String) : IOException(message)
