/*
 * Parcelable listing with title, subtitle, poll items, a mutable note, optional image and tags,
 * and two flags.
 */
package app.listing

import android.os.Parcelable
import app.form.ui.PollContent
import app.model3.TwoPartRecord
import kotlinx.parcelize.Parcelize

@Parcelize
data class Listing(
        val title: String?,
        val subtitle: String?,
        val items: List<PollContent>,
        var note: String?,
        val image: TwoPartRecord? = null,
        val tags: List<String>? = null,
        val featured: Boolean,
        val visible: Boolean
) : Parcelable {

    /**
     * Every instance returns the same literal, so no field values appear.
     */
    override fun toString() = "██"

}
