/*
 * Declares file uploads, with or without a filename, each yielding a String.
 */
package api

import java.io.File

interface FileUploadApi {
    fun uploadFile(file: File): cx.v_2<String>
    fun uploadFileWithName(file: File, filename: String): cx.v_2<String>
}
