package upload

import app.api.CurrentUserApi
import app.api.ImageUploadApi
import app.models2.ImageAttachment
import java.io.File

/**
 * Upload the file to the URL provided by the [service].
 */
class ServiceUpload(file: File, private val service: CurrentUserApi, client: ImageUploadApi) : UploadSource(file, client) {

    /**
     * The prepare step takes only the attachment, with no id or url needed.
     */
    override fun createRequest(attachment: ImageAttachment) = service.uploadCurrentUserAvatar(attachment)

}
