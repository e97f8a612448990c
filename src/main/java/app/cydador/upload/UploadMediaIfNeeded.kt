/*
 * Uploads the session's attachment file under the post media's name, then sets that same name as
 * the media URL, because ExtractUploadedUrl emits the name it was given on a 2xx response. A post
 * whose media has no name passes through without an upload.
 */
package app.cydador.upload

import forms.Record
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleJust
import kotlin.jvm.internal.Ref.ObjectRef

/**
 *  Upload media if available
 */
class UploadMediaIfNeeded(
    private val session: PostEditSession
) : Function<Record, Single<Record>> {

    override fun apply(post: Record): Single<Record> {
        val mediaName = post.media?.name
        if (mediaName == null) return SingleJust(post)

        // The holder starts as the original post, so a blank URL still yields that post.
        val holder = ObjectRef<Record>()
        holder.element = post

        val body = rz.e0_2(
            session.attachmentFile,
            rz.z_2.c("image/jpeg")
        )

        return session.uploader.uploadImage(mediaName, body)
            .flatMap(ExtractUploadedUrl(mediaName))
            .map(ApplyMediaUrl(holder, post))
    }

}
