/*
 * Turns a picked image Uri into a cached file plus its pixel dimensions. prepareAttachment first
 * copies the source through AttachmentCache. For non-GIF types, an image larger than 1024 on
 * either side is rotated and scaled to a longer side of 1024 and written to a new file, and the
 * copy is then deleted. GIFs keep the copy and only have their bounds read. When decoding fails or
 * no scaling is needed, readDimensions reports the size of the file as it stands.
 */
package app.attachment

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import app.model14.ThumbnailSpec
import app.question.mapping.mimeType
import u0.b_2
import x00.a_2
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class AttachmentResizer(
    private val context: Context,
    private val ioHelper: UriNameResolver,
    private val cache: AttachmentCache,
    private val contentResolver: ContentResolver) {

    data class ResizedImage(val mimeType: String, val image: ThumbnailSpec)

    @Throws(IOException::class)
    private fun resizeImage(file: File,
                            mimeType: String,
                            maxSize: Float = 1024f): ThumbnailSpec {
        /**
         * A null bitmap, meaning the stream could not be decoded, skips resizing and falls back to
         * reading bounds, so the copied file stays the result.
         */
        val bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
            ?: return readDimensions(file, maxSize)
        val width: Float = bitmap.width.toFloat()
        val height: Float = bitmap.height.toFloat()

        /**
         * Images already within maxSize on both sides yield null and keep the original file. A GIF
         * never takes this shortcut.
         */
        val resized = if (maxSize >= height && maxSize >= width && mimeType != "image/gif") {
            a_2.a.a("Same size, no need to resize")
            null

        } else {
            val localWidth: Float
            val localHeight: Float

            if (mimeType == "image/gif" && maxSize >= height && maxSize >= width) {
                localHeight = height
                localWidth = width
            } else if (height > width) {
                localWidth = width / height * maxSize
                localHeight = maxSize

            } else if (width > height) {
                localHeight = height / width * maxSize
                localWidth = maxSize

            } else { // width == height
                localWidth = maxSize
                localHeight = maxSize
            }

            val scaleWidth = localWidth / width
            val scaleHeight = localHeight / height

            // Any IOException while reading the orientation falls back to no rotation.
            val rotation = try {
                // Read the image's orientation
                val exif = b_2(file.absolutePath)
                val orientation = exif.e("Orientation", 1)
                // EXIF orientation values: 6 = rotated 90, 3 = rotated 180, 8 = rotated 270
                when (orientation) {
                    6 -> 90f
                    3 -> 180f
                    8 -> 270f
                    else -> 0f
                }
            } catch (e: IOException) {
                0f
            }

            val w = width.toInt()
            val h = height.toInt()
            val mtx = Matrix()
            mtx.postRotate(rotation)
            mtx.postScale(scaleWidth, scaleHeight)

            Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false)
        }

        return if (resized != null) {
            val rwidth = resized.width
            val rheight = resized.height
            val timeStamp = System.currentTimeMillis().toString()
            val extension = extensionForMimeType(mimeType)

            // This is the same cacheDir/attachments folder that AttachmentCache uses, so the
            // resized file sits next to the copied source.
            val dir = File(context.cacheDir.toString() + File.separator + "attachments")
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // createTempFile adds a generated suffix to the millisecond timestamp prefix, so two
            // resizes in the same millisecond still get separate files.
            val output = File.createTempFile(timeStamp, extension, dir)

            val out = BufferedOutputStream(FileOutputStream(output))

            // JPEG and WEBP keep their format. Every other type, including the empty type, is
            // written as PNG, which matches the extension chosen above.
            val format = when (mimeType) {
                "image/jpeg" -> Bitmap.CompressFormat.JPEG
                "image/webp" -> Bitmap.CompressFormat.WEBP
                else -> Bitmap.CompressFormat.PNG
            }
            resized.compress(format, 100, out)
            out.close()

            ThumbnailSpec(output, rwidth, rheight)

        } else {
            readDimensions(file, maxSize)
        }
    }

    /**
     * Sets inJustDecodeBounds so only the header is read and no pixels are allocated. It returns
     * the file unchanged along with its width and height.
     */
    private fun readDimensions(file: File, maxSize: Float): ThumbnailSpec {
        return try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            val stream = FileInputStream(file)
            BitmapFactory.decodeStream(stream, null, options)
            val width = options.outWidth
            val height = options.outHeight
            stream.close()
            ThumbnailSpec(file, width, height)

        } catch (e: Exception) {
            a_2.a.e( e, "Failed to decode width and height")
            // On any failure this reports a maxSize by maxSize square, for example 1024 x 1024,
            // instead of throwing.
            ThumbnailSpec(file, maxSize.toInt(), maxSize.toInt())
        }
    }

    private fun extensionForMimeType(mimeType: String): String {
        return when (mimeType) {
            "image/jpeg" -> ".jpeg"
            "image/webp" -> ".webp"
            else -> ".png"
        }
    }

    @Throws(IOException::class)
    fun prepareAttachment(uri: Uri): ResizedImage {
        // A null MIME type becomes the empty string, which takes the resize path below.
        val mimeType = uri.mimeType(contentResolver).orEmpty()
        val filename = ioHelper.getDisplayName(uri)
        // The cached copy is named after the Uri's display name. An IOException from an unsafe
        // name or a failed copy propagates to the caller.
        val file = cache.copyUriToCache(uri, filename)

        return if (mimeType != "image/gif") {
            val resized = resizeImage(file, mimeType)
            // The copy is deleted only when resizing wrote a new file. If readDimensions returned
            // the copy itself, that copy is the attachment and has to stay.
            if (file != resized.file) {
                file.delete()
            }

            ResizedImage(if (mimeType == "image/gif") "image/png" else mimeType, resized)

        } else {
            ResizedImage(mimeType, readDimensions(file, 1024f))
        }
    }
}
