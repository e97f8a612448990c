/*
 * Converts each pair's first element, a photo upload request, to upload data with a null path and
 * false, then sets them on the wrapper factory.
 */
package app.posts

import upload2.PhotoUploadRequest
import ix.f_2

internal class UploadResultConsumer(private val owner: ReplyUploadPipeline) : f_2<List<Pair<*, *>>> {
    override fun accept(t: List<Pair<*, *>>) {
        owner.owner.wrapperFactory.setAttachments(t.map {
            (it.first as PhotoUploadRequest).toUploadData(null, false)
        })
    }
}
