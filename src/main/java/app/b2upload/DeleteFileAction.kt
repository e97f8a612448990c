package app.b2upload

import ix.a_2
import java.io.File

internal class DeleteFileAction(private val file: File) : a_2 {
  /**
   * The result of delete is ignored, so a missing file does not cause an error.
   */
  override fun run() { file.delete() }
}
