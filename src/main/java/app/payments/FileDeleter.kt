/*
 * Deletes the prepared attachment's file, if it has one; deleteConfig runs this after the upload
 * ends.
 */
package app.payments

import io.reactivex.functions.Action
import app.payments.PaymentAccountRepository.CachedFile

class FileDeleter: Action {

  val task: CachedFile

  constructor(task: CachedFile) {
    this.task = task
  }

  override fun run() {
    task.download.file?.delete()
  }
}
