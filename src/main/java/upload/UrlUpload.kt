package upload

import app.api.CydadorAvatarApi
import app.api.ImageUploadApi
import app.models2.ImageAttachment
import java.io.File

/**
 * Upload the file to the URL provided by the [remoteApi].
 */
class UrlUpload(
    file: File,
    private val url: String,
    private val remoteApi: CydadorAvatarApi,
    client: ImageUploadApi
) : UploadSource(file, client) {

    /**
     * The prepare step posts the attachment's size and checksum to the given avatar url.
     */
    override fun createRequest(attachment: ImageAttachment) = remoteApi.uploadCydadorAvatar(url, attachment)

}
