/*
 * Uploads the session's media file under the post's summary through UrlUpload, turns a failed
 * upload into an empty URL, and writes the outcome into location. A null mediaFile or summary
 * throws at once.
 */
package app.cydador.upload

import forms.Record
import io.reactivex.Single
import io.reactivex.functions.Function
import upload.UrlUpload

class SavePostFlow(private val session: PostEditSession) : Function<Record, Single<Record>>
{
    override fun apply(post: Record): Single<Record>
    {
        return UrlUpload(
            session.mediaFile!!,
            post.summary!!,
            session.localStore,
            session.uploader
        ).upload()
            .onErrorResumeNext(AvatarUploadErrorHandler)
            .map(AvatarUrlApplier(post))
    }
}
