/*
 * Copies the content behind a URI into the repository's attachment cache under the URI's display
 * name, and returns the URI paired with the cached file.
 */
package upload2

import android.net.Uri
import java.util.concurrent.Callable

class CopyToFileCallable(private val repository: FileUploadRepository,
                         private val uri: Uri) : Callable<FileUploadRepository.UriFilePair> {
    override fun call(): FileUploadRepository.UriFilePair {
        val name = this.repository.fileLoader.getDisplayName(uri)

        val file = this.repository.fileStore.copyUriToCache(this.uri, name)
        return FileUploadRepository.UriFilePair(this.uri, file)

    }
}
