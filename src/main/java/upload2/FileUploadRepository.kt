/*
 * Holds the name resolver, cache and content resolver that CopyToFileCallable and
 * UriUploadFunction reach through it, plus the pair type passed between them.
 */
package upload2

import android.content.ContentResolver
import android.net.Uri
import app.api.CydadorPostService
import app.attachment.AttachmentCache
import app.attachment.UriNameResolver
import java.io.File

class FileUploadRepository(api: CydadorPostService,
                           val fileLoader: UriNameResolver,
                           val fileStore: AttachmentCache,
                           val contentResolver: ContentResolver) : MediaUploadRepository(api) {

    data class UriFilePair(val uri: Uri?, val file: File?) {

        /**
         * Returns a fixed string rather than the uri or the file.
         */
        override fun toString(): String {
            return "██"
        }
    }
}
