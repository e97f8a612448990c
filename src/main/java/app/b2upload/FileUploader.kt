/*
 * Uploads one attachment: it resolves the content type, URL-encodes the display name, copies the
 * file into the cache, hashes the copy with SHA-1, then posts it to the shared upload URL. The
 * cached file is the request body and also the source of the length and hash headers, so all three
 * describe the same bytes. The cache file is paired with a DeleteFileAction. FileUrlMapper
 * receives this uploader so it can read the authorization when it turns the reply into an
 * UploadTarget.
 */
package app.b2upload

import android.net.Uri
import android.webkit.MimeTypeMap
import app.attachment.MimeTypeResolver
import cx.g_2
import cx.v_2
import ix.h_2
import java.io.FileInputStream
import java.net.URLEncoder
import java.security.MessageDigest
import rz.e0_2
import rz.z_2
import tx.i_2

internal class FileUploader(
  private val owner: B2Client,
  private val uploadInfo: UploadUrlResponse,
  val authorization: AccountAuthorization
) : h_2<String, g_2<UploadTarget>> {
  override fun apply(attachment: String): g_2<UploadTarget> {
    val uri: Uri = Uri.parse(attachment)
    val attachmentUri = Uri.parse(attachment)
    // content: URIs ask the ContentResolver. Anything else goes by the text after the last dot: it
    // tries MimeTypeResolver.iworkMimeTypes with the raw extension, then the platform map in
    // lowercase, then application/<ext>. For "a.JPG" the platform map is queried with "jpg"; with
    // no dot, lastIndexOf gives -1, so the whole string becomes the extension.
    val contentType: String? =
      if (attachmentUri.scheme == "content") {
        owner.mimeResolver.contentResolver.getType(attachmentUri)
      } else {
        val extension = attachment.substring(attachment.lastIndexOf(".") + 1)
        MimeTypeResolver.iworkMimeTypes[extension]
          ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase())
          ?: "application/$extension"
      }
    // URLEncoder turns spaces into '+', so "my file.pdf" becomes "my+file.pdf"; that encoded name
    // is both the cache file name and the X-Bz-File-Name header.
    val displayName: String = URLEncoder.encode(owner.uriNamer.getDisplayName(uri).trim(), "UTF-8")
    val cacheFile = owner.cacheDir.copyUriToCache(uri, displayName)
    val cacheLength = cacheFile.length()

    // SHA-1 of the cached file as uppercase hex
    val digest = MessageDigest.getInstance("SHA-1")
    FileInputStream(cacheFile).use { input ->
      val buffer = ByteArray(8192)
      var read = 0
      // read starts at 0 only so the loop is entered; the read > 0 check keeps the final -1 (end
      // of stream) out of the digest.
      while (read != -1) {
        read = input.read(buffer)
        if (read > 0) {
          digest.update(buffer, 0, read)
        }
      }
    }
    val hashBytes = digest.digest()
    val hex = StringBuilder(hashBytes.size * 2)
    for (hashByte in hashBytes) {
      // The and 0xf masks off the sign extension of negative bytes: byte 0xFF is -1 as an Int and
      // yields 'F' twice, 0x0A yields "0A", and the 20-byte digest becomes 40 characters.
      hex.append("0123456789ABCDEF"[(hashByte.toInt() shr 4) and 0xf])
      hex.append("0123456789ABCDEF"[hashByte.toInt() and 0xf])
    }
    val sha1 = hex.toString()

    // The upload sends the token from the upload-URL reply, not the account token, and gives the
    // cached file's byte length as an Int for Content-Length.
    val rawUpload: v_2<FileInfo> = owner.api.uploadFile(
      uploadInfo.authorizationToken,
      displayName,
      contentType,
      cacheLength.toInt(),
      sha1,
      e0_2(cacheFile, z_2.c(contentType)),
      uploadInfo.uploadUrl
    )

    return i_2(rawUpload, DeleteFileAction(cacheFile))
      .n(FileUrlMapper(this)).y()
  }
}
