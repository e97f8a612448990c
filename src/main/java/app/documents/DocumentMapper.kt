/*
 * Turns a Submission into a Document through mapEntry, for DocumentsListUpdater.
 */
package app.documents

import app.model14.Submission
import app.drawer.mapEntry
import model.Document

object DocumentMapper : (Submission) -> Document {
    override fun invoke(submission: Submission): Document = mapEntry(submission)
}
