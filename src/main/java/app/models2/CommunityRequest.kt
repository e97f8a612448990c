/*
 * Holds the settings of a community as a Gson-serialized request body. The first seven properties
 * must be passed to the constructor, though each may be null. The rest default to null and are
 * mutable, so a caller can build the request first and fill them in later.
 */
package app.models2

import app.model14.Visibility
import app.ui3.Swatch
import com.cydador.android.data.api.responses.models.cydador.ApiCydadorSubcategoryWithParent
import com.google.gson.annotations.SerializedName

data class CommunityRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("stereotype") val stereotype: String?,
    @SerializedName("visible") val visible: Boolean?,
    @SerializedName("privacyLevel") val privacyLevel: Visibility?,
    @SerializedName("colour") val colour: Swatch?,
    @SerializedName("minimumAge") val minimumAge: Int?,
    @SerializedName("description") var description: String? = null,
    @SerializedName("allowAttachments") var allowAttachments: Boolean? = null,
    @SerializedName("allowExternalLinks") var allowExternalLinks: Boolean? = null,
    @SerializedName("location") var location: NamedLocation? = null,
    @SerializedName("interests") var interests: List<String>? = null,
    @SerializedName("categories") var categories: List<String>? = null,
    @SerializedName("subcategories") var subcategories: List<ApiCydadorSubcategoryWithParent>? = null,
    @SerializedName("personaDetailsSchema") var personaDetailsSchema: CommunityProfile.RequiredInfoUpdate? = null,
    @SerializedName("promoImageUri") private var promoImage: ImageAttachment? = null
) {
    /**
     * promoImage is private, so this setter is the only way to change it after construction; Gson
     * writes it under the promoImageUri key.
     */
    fun setPromoImage(promoImage: ImageAttachment?) {
        this.promoImage = promoImage
    }

    override fun toString(): String = "██"
}
