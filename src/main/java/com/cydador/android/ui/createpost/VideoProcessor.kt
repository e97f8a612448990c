package com.cydador.android.ui.createpost

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import app.event.Attachment
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class VideoProcessor(private val context: Context) {

    @Throws(
        WrongMimeTypeException::class,
        VideoTooLargeException::class,
        FailedToGetVideoInformationException::class,
        IOException::class
    )
    /**
     * The Attachment always carries the videoPath argument unchanged, even when the data was read
     * from a temporary copy. maxVideoSize is compared against the byte count from the MediaStore
     * SIZE column or from File.length().
     */
    fun resolveVideo(videoPath: String, maxVideoSize: Long): Attachment {
        val chosenVideo = Uri.parse(videoPath)
        if (chosenVideo.authority == "media") {
            val mimeType = context.contentResolver.getType(chosenVideo)

            // Only video/* MIME types are accepted
            if (mimeType == null || !mimeType.startsWith("video/")) {
                throw WrongMimeTypeException(mimeType)
            }

            // Rotation is null when the metadata has no rotation key. The retriever is released
            // whether setDataSource succeeds or fails. getOrThrow then rethrows any failure,
            // including a NumberFormatException from toInt.
            val videoRotation = run {
                val metaRetriever = MediaMetadataRetriever()
                kotlin.runCatching {
                    metaRetriever.setDataSource(context, chosenVideo)
                    val orientation =
                        metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    orientation?.toInt()
                }.apply { metaRetriever.release() }.getOrThrow()
            }

            // A null cursor is reported as FailedToGetVideoInformationException, the same as an
            // empty cursor.
            return context.contentResolver.query(
                chosenVideo,
                arrayOf(
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE
                ),
                null, null, null
            )?.use {
                val widthColumn = it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.WIDTH)
                val heightColumn = it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT)
                val nameColumn =
                    it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME)
                // Unlike the other three columns, SIZE uses getColumnIndex, which returns -1 for a
                // missing column instead of throwing.
                val sizeColumn = it.getColumnIndex(MediaStore.Video.VideoColumns.SIZE)

                if (it.moveToFirst()) {
                    var videoWidth = it.getInt(widthColumn)
                    var videoHeight = it.getInt(heightColumn)
                    // With a known rotation, unrotated videos put the longer side first, rotated ones the shorter
                    if (videoRotation != null &&
                        (if (videoRotation == 90 || videoRotation == 270) videoWidth > videoHeight else videoHeight > videoWidth)
                    ) {
                        // The also idiom swaps the two sides: the old height is evaluated,
                        // videoHeight receives the old width, then videoWidth receives the old
                        // height. For example, a 1920x1080 row with rotation 90 becomes 1080x1920,
                        // and with no rotation it is never swapped.
                        videoWidth = videoHeight.also {
                            videoHeight = videoWidth
                        }
                    }
                    val name = it.getString(nameColumn)
                    val size = it.getLong(sizeColumn)

                    // A size equal to the limit is accepted; only a strictly larger size throws.
                    if (size > maxVideoSize) {
                        throw VideoTooLargeException(maxVideoSize)
                    }

                    Attachment(videoPath, videoWidth, videoHeight, size, mimeType, name)
                } else {
                    throw FailedToGetVideoInformationException()
                }
            } ?: throw FailedToGetVideoInformationException()
        } else {
            var uploadVideoFile: File
            // Local copy of a content: URI, deleted once its metadata has been read
            var from: File? = null
            // A content: URI without the media authority is copied into cacheDir/videoProcessing
            // under a millisecond timestamp name, so that it can be measured and probed as a plain
            // file.
            if (chosenVideo.scheme == "content") {
                val timeStamp = System.currentTimeMillis()
                val folder =
                    File(context.cacheDir.toString() + File.separator + "videoProcessing")
                uploadVideoFile = File(folder, timeStamp.toString())
                // Clears any leftover file with the same timestamp name before a fresh empty one
                // is created.
                if (uploadVideoFile.isFile) {
                    uploadVideoFile.delete()
                }
                folder.mkdirs()
                uploadVideoFile.createNewFile()
                val data = ByteArray(2048)
                val ins = context.contentResolver.openInputStream(chosenVideo).let {
                    BufferedInputStream(
                        it
                    )
                }
                // If opening the output fails, the input stream is closed before the error
                // propagates.
                val fos: BufferedOutputStream = try {
                    BufferedOutputStream(
                        FileOutputStream(
                            uploadVideoFile,
                            false
                        )
                    )
                } catch (e: Throwable) {
                    ins.close()
                    throw e
                }
                try {
                    // Copies in 2048-byte chunks until read returns a non-positive count.
                    // copyOfRange writes only the bytes actually read, so a final partial chunk
                    // adds no stale data.
                    var count: Int = ins.read(data)
                    while (count > 0) {
                        fos.write(data.copyOfRange(0, 0.coerceAtLeast(count)))
                        count = ins.read(data)
                    }
                } catch (e: Throwable) {
                    ins.close()
                    fos.close()
                    throw e
                }
                ins.close()
                fos.close()
                // We copied the file from a content: URI to our local cache.
                from = uploadVideoFile
            } else {
                uploadVideoFile = File(videoPath)
            }

            // For a content: URI this is the length of the local copy, so the limit applies to the
            // copied bytes.
            val fileSize = uploadVideoFile.length()

            if (fileSize > maxVideoSize) {
                // Deletes the temporary copy before throwing. For a plain file path, from is null
                // and the original file is left alone.
                from?.delete()
                throw VideoTooLargeException(maxVideoSize)
            }

            // Declared outside try so that finally can release it even if setDataSource throws.
            var metaRetriever: MediaMetadataRetriever? = null
            return try {
                metaRetriever = MediaMetadataRetriever()
                metaRetriever.setDataSource(uploadVideoFile.path)
                val mimeType =
                    metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                // Thrown inside try, so finally still deletes the copy and releases the retriever.
                if (mimeType == null || !mimeType.startsWith("video/")) {
                    throw WrongMimeTypeException(mimeType)
                }
                val videoWidth =
                    metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        ?.toInt() ?: throw FailedToGetVideoInformationException()
                val videoHeight =
                    metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        ?.toInt() ?: throw FailedToGetVideoInformationException()
                // Falls back to the file name, which for a copied content: URI is the timestamp
                // name.
                val title =
                    metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                        ?: uploadVideoFile.name
                val keyRotation =
                    metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                        ?.toInt()

                // Unrotated videos put the longer side first, rotated ones the shorter
                val swapSides = if (keyRotation == 90 || keyRotation == 270) {
                    // Unlike the media branch, a missing rotation counts as 0 here. For example,
                    // 1080x1920 with no rotation becomes 1920x1080, 1920x1080 at 270 becomes
                    // 1080x1920, and a square frame never swaps.
                    videoWidth > videoHeight
                } else {
                    videoHeight > videoWidth
                }

                Attachment(
                    videoPath,
                    if (swapSides) {
                        videoHeight
                    } else {
                        videoWidth
                    },
                    if (swapSides) {
                        videoWidth
                    } else {
                        videoHeight
                    },
                    fileSize,
                    mimeType,
                    title
                )
            } finally {
                // Removes the temporary copy and frees the retriever whether reading the metadata
                // succeeded or threw.
                from?.delete()
                metaRetriever?.release()
            }
        }
    }

    class WrongMimeTypeException(mimeType: String?) : Exception()
    /**
     * Carries the limit so that callers can report it.
     */
    class VideoTooLargeException(val maxVideoSize: Long) : Exception()
    class FailedToGetVideoInformationException : Exception()
}
