/*
 * Pairs an upload result with the resized image it was made from.
 */
package upload2

import app.attachment.AttachmentResizer
import ix.h_2

class UriUploadResultMapper(private val pair: AttachmentResizer.ResizedImage) : h_2<PhotoUploadRequest?, Pair<PhotoUploadRequest?, AttachmentResizer.ResizedImage>> {
    override fun apply(o: PhotoUploadRequest?) = Pair(o, pair)
}
