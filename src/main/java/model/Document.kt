package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A document kept in a cydador: its file token, when and by whom it was added, the contact it
 * belongs to, and the note and revision that edits change.
 */
@Parcelize
data class Document(
    val token: String,
    val createdAt: Long,
    val author: String,
    val contact: String,
    var note: String? = null,
    var revision: Int? = null
) : Parcelable {
    override fun toString(): String = "\u2588\u2588"
}
