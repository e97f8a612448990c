/*
 * Builds an image attachment description for one file: its name, byte size, a checksum over the
 * whole contents, and its pixel width and height. The whole file is read into memory for the
 * checksum, then opened again as a stream so only the image header is parsed for the dimensions.
 * It is a Callable, so a caller can run it off the calling thread.
 */
package app.media

import android.graphics.BitmapFactory
import app.attachment.Crc64Checksum
import app.models2.ImageAttachment
import com.cydador.android.data.api.responses.models.ApiImageMediaData
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.Callable

class FileMetadataLoader(
    private val file: File,
    private val name: String
) : Callable<ImageAttachment> {
    override fun call(): ImageAttachment {
        // A missing path or a directory stops here, before any bytes are read.
        if (!file.isFile) {
            throw FileNotFoundException()
        }

        val bytes = file.readBytes()

        // Table-driven CRC-32 over bytes from index up to len (exclusive)
        tailrec fun crc64(_crc: Long, index: Int, len: Int): Long {
            if (index == len) {
                return _crc
            }
            // toLong sign-extends negative bytes, and the 0xFF mask cuts the index back to 0..255;
            // for example, byte -1 gives index 255 when the low CRC byte is 0.
            val c = (_crc xor bytes[index].toLong()) and 0xFF
            val local = _crc ushr 8
            // The mask keeps the running value inside 32 bits.
            val crc = (local xor Crc64Checksum.crcTable[c.toInt()]) and 0xFFFFFFFFL

            return crc64(crc, index + 1, len)
        }

        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, no bitmap is allocated and only outWidth and outHeight are
        // filled; both are -1 if the header cannot be decoded.
        options.inJustDecodeBounds = true
        val inputStream = FileInputStream(file)
        BitmapFactory.decodeStream(inputStream, null, options)

        val width = options.outWidth
        val height = options.outHeight

        inputStream.close()

        val size = bytes.size

        return ImageAttachment(
            name,
            size,
            null,
            crc64(
                0xFFFFFFFFL,
                0,
                bytes.size
            ).inv().toInt(),
            ApiImageMediaData(width.toDouble(), height.toDouble())
        )
    }

}
