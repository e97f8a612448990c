package upload

import app.api.ImageUploadApi
import app.attachment.Crc64Checksum
import cx.v_2
import app.models2.ImageAttachment
import retrofit2.HttpException
import retrofit2.Response
import rz.e0_2
import okhttp3.ResponseBody
import rz.z_2
import tx.j_2
import java.io.File
import java.io.FileNotFoundException

/**
 * Used to upload pending files.
 * Upload flow:
 * 1. Calculate checksum.
 * 2. Prepare upload and retrieve resource`s URL on the server.
 * 3. Upload the file.
 */
abstract class UploadSource(private val file: File, private val client: ImageUploadApi) {

    /**
     * Prepare URL to upload file on.
     */
    abstract fun createRequest(attachment: ImageAttachment): v_2<Response<ResponseBody>>

    /**
     * First sends the size and checksum to get an upload location, then uploads the file there.
     */
    fun upload(): v_2<String> = v_2.m(file).j { source ->
        if (!file.isFile) {
            throw FileNotFoundException()
        }
        // Checksum of the file content, computed with the lookup table.
        val bytes = source.readBytes()
        // The register starts with all bits set and is kept to 32 bits each step. The result is
        // inverted at the end.
        var crc = 0xFFFFFFFFL
        for (byte in bytes) {
            // The input byte xor the register's low byte picks the table entry.
            val index = ((byte.toLong() xor crc) and 0xFFL).toInt()
            crc = ((crc shr 8) xor Crc64Checksum.table[index]) and 0xFFFFFFFFL
        }
        createRequest(ImageAttachment(size = bytes.size, crc = (crc xor 0xFFFFFFFFL).toInt()))
    }.j { response ->
        if (response.isSuccessful) {
            // The upload goes to this Location header, which is also the value returned on
            // success.
            val url = response.raw().header("Location")!!
            client.uploadImage(url, e0_2(file, z_2.c("image/jpeg"))).j(UploadLocationMapper(url))
        } else {
            // A failed prepare response becomes an HttpException error, and no upload is made.
            j_2<String>(kx.a_2.j_2<Any, Throwable>(HttpException(response)))
        }
    }

}
