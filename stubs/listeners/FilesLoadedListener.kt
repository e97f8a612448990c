// The file picker library's callback for the files it has loaded, by kind. Plain stand-in: the
// library is not served.
package listeners

import models.FileModel
import models.FileType

interface FilesLoadedListener {
    fun onFilesLoaded(mediaFiles: Map<FileType, List<FileModel>>)
}
