package app.cydador.sync

class FileDeleter(
    private val upload: CydadorRepository.DownloadedFile,
) : ix.a_2 {
    override fun run() {
        // The result of delete() is not checked, so a failed delete goes unnoticed.
        upload.file.delete()
    }
}
