package upload

import app.api.ImageUploadApi
import app.api.CydadorPersonaApi
import app.models2.ImageAttachment
import java.io.File

/**
 * Upload the file to the URL provided by the [storage].
 */
class KeyedUpload(
    file: File,
    private val resourceId: String,
    private val objectKey: String,
    private val storage: CydadorPersonaApi,
    client: ImageUploadApi
) : UploadSource(file, client) {

    /**
     * The prepare step is addressed by resourceId and objectKey instead of a url, and the
     * attachment carries size and checksum.
     */
    override fun createRequest(attachment: ImageAttachment) = storage.uploadPersonaAvatar(resourceId, objectKey, attachment)

}
