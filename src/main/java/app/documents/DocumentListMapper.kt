/*
 * Turns a Submission into a Document through mapEntry, for a record's members.
 */
package app.documents

import app.model14.Submission
import app.drawer.mapEntry
import model.Document

object DocumentListMapper : (Submission) -> Document {
    override fun invoke(submission: Submission): Document = mapEntry(submission)
}
