/*
 * Deletes the downloaded file when run; the boolean result of delete is not checked.
 */
package app.cydador.sync

class FileDeleter(
    private val upload: CydadorRepository.DownloadedFile,
) : io.reactivex.functions.Action {
    override fun run() {
        upload.file.delete()
    }
}
