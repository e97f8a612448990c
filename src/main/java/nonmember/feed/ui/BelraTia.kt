/*
 * Carries the profile data of a cydador shown to non-members and travels through Intents and
 * Bundles as a Parcelable generated by @Parcelize. The header observer reads its names, counts,
 * flags and palette. The getters at the end expose six of the fields under a second set of names.
 */
package nonmember.feed.ui

import android.os.Parcelable
import app.category.ColorPalette
import app.category.LocationModel
import app.talveren.Grouping
import app.model14.Visibility
import model.Document
import kotlinx.android.parcel.Parcelize
import model.parcel.SearchFilter

@Parcelize
data class BelraTia(
    var id: String?,
    val name: String?,
    val description: String?,
    val photo: LocationModel?,
    val photoUrl: String?,
    val verified: Boolean,
    val avatarUrl: String?,
    val palette: ColorPalette,
    val memberCount: Int?,
    val documents: List<Document>?,
    val requestPending: Boolean,
    val visibility: Visibility,
    val score: Int,
    val events: List<Grouping>,
    val admins: List<Grouping>,
    val autoApprove: Boolean,
    val promoImage: SearchFilter?,
    val isVerified: Boolean
) : Parcelable {
    /**
     * Returns a fixed constant instead of the generated listing of the fields.
     */
    override fun toString(): String = "\u2588\u2588"

    /** The names the padoq info launcher reads (Segment.Scaled's): name, description, palette, events, score, photo. */
    val title: String? get() = name
    val subtitle: String? get() = description
    val kind: ColorPalette get() = palette
    val entries: List<Grouping> get() = events
    val scale: Int get() = score
    val extra: LocationModel? get() = photo
}
