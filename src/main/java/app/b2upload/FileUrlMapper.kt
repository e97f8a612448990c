/*
 * Builds the public download URL for an uploaded file from the authorization's downloadUrl, the
 * allowed bucket's name and the returned file name, and pairs it with the returned content type.
 */
package app.b2upload

import ix.h_2
import java.net.URLEncoder

internal class FileUrlMapper(
  private val uploader: FileUploader
) : h_2<FileInfo, UploadTarget> {
  override fun apply(fileInfo: FileInfo): UploadTarget {

    // downloadUrl "D", bucket "docs" and fileName "a b.pdf" give "D/file/docs/a+b.pdf". A missing
    // allowed or fileName throws NullPointerException, and a null bucketName throws
    // IllegalStateException.
    val fileUrl = StringBuilder()
      .append(uploader.authorization.downloadUrl)
      .append("/file/")
      .append(
        uploader.authorization.allowed!!.bucketName
          ?: throw IllegalStateException("Auth key must be restricted to one bucket")
      )
      .append('/')
      .append(URLEncoder.encode(fileInfo.fileName!!.trim(), "UTF-8"))
      .toString()

    return UploadTarget(fileUrl, fileInfo.contentType)
  }
}
