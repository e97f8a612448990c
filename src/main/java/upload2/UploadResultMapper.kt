/*
 * Pairs an upload result with the URI and file pair it came from.
 */
package upload2

import ix.h_2

class UploadResultMapper(private val pair: FileUploadRepository.UriFilePair) :
    h_2<PhotoUploadRequest?, Any> {
    override fun apply(o: PhotoUploadRequest?) = Pair(o, pair)
}
