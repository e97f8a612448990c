/*
 * Uploads files for FileUploadApi by delegation: uploadFile goes through ServiceUpload with the
 * current-user config, uploadFileWithName through UrlUpload with remoteSource, and both pass the
 * same image cache.
 */
package app.changes.switchmaps

import api.FileUploadApi
import app.api.CurrentUserApi
import app.api.ImageUploadApi
import app.api.CydadorAvatarApi
import upload.ServiceUpload
import upload.UrlUpload
import java.io.File

class FileUploader(
    val remoteSource: CydadorAvatarApi,
    val cache: ImageUploadApi,
    val config: CurrentUserApi
) : FileUploadApi {
    override fun uploadFile(file: File): cx.v_2<String> =
        ServiceUpload(file, config, cache).upload()

    override fun uploadFileWithName(file: File, fileName: String): cx.v_2<String> =
        UrlUpload(file, fileName, remoteSource, cache).upload()

}
