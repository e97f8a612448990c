/*
 * Maps an uploaded URL onto the post. A non-blank URL replaces the media item with one that keeps
 * its path, MIME type, caption, alt text and reference, and the resulting copy goes into the
 * shared holder.
 */
package app.cydador.upload

import app.event.MediaItem
import forms.Record
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Update post with media URL after upload
 */
class ApplyMediaUrl(
    private val holder: ObjectRef<Record>,
    private val post  : Record        ) : Function<String, Record>
{
    override fun apply(uploadedUrl: String): Record
    {
        // post.media!! relies on the caller: UploadMediaIfNeeded reaches this step only when media
        // has a name.
        if (!uploadedUrl.isBlank())
        {
            //update media url of post
            val updated  = post.media!!.let {
                MediaItem(uploadedUrl, it.path, it.mimeType, it.caption, it.altText, it.reference)
            }
            holder.element = post.copy(media = updated)
        }
        return holder.element
    }
}
