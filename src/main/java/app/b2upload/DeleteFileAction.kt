/*
 * RxJava Action whose run deletes one file and ignores whether File.delete succeeds.
 */
package app.b2upload

import io.reactivex.functions.Action
import java.io.File

internal class DeleteFileAction(private val file: File) : Action {
  override fun run() { file.delete() }
}
