package navigation

import android.os.Parcelable
import app.cards.draft.CardDraft
import kotlinx.android.parcel.Parcelize

/**
 * What the reported-issue screen ("action.launch.viewreportedissue") shows for a post of the
 * issues cydador: the issue's case id, its items, the statuses and categories the cydador gives
 * issues, and the post's tags.
 */
@Parcelize
data class ReportedIssueConfiguration(
    val caseId: String?,
    val issueItems: List<Parcelable>?,
    val statusSettings: List<String>,
    val categorySettings: List<String>,
    val tags: Set<String>
) : Parcelable {
    override fun toString() = "\u2588\u2588"
}

/** A cydador's issue settings: its labels are the statuses, its groupings the categories. */
class IssueSettings(val statusSettings: List<String>, val categorySettings: List<String>)

val CardDraft.issueSettings: IssueSettings
    get() = IssueSettings(labels.orEmpty(), guests.mapNotNull { it.name })
