/*
 * Maps a group's profile JSON by Gson key names, with a nested type that pairs a
 * forceRequiredInfoUpdate string with a list of questions. Most fields are var, so they can be
 * changed in place after parsing.
 */
package app.models2

import app.model14.Visibility
import app.ui3.Swatch
import attributes.AttributeMap
import com.cydador.android.data.api.responses.models.ApiRichTag
import com.cydador.android.data.api.responses.models.cydador.ApiCydadorSubcategoryWithParent
import com.cydador.android.data.api.responses.models.questions.ApiQuestion
import com.google.gson.annotations.SerializedName

/**
 * Only clientAttributes has no default, so Kotlin generates no no-argument constructor and every
 * Kotlin caller must pass it, even as null. The key hide_member_list is snake case unlike the
 * others, so renaming that property must keep that key.
 */
data class CommunityProfile(  // DTO for a group's info block
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("location") var location: NamedLocation? = null,
    @SerializedName("colour") val colour: Swatch? = null,
    @SerializedName("interests") var interests: List<String>? = null,
    @SerializedName("categories") var categories: Set<String>? = null,
    @SerializedName("subcategories") var subcategories: List<ApiCydadorSubcategoryWithParent>? = null,
    @SerializedName("visible") var visible: Boolean? = null,
    @SerializedName("privacyLevel") val privacyLevel: Visibility? = null,
    @SerializedName("minimumAge") val minimumAge: Int? = null,
    @SerializedName("hide_member_list") var hideMemberList: Boolean? = null,
    @SerializedName("personaProfilesPublic") var personaProfilesPublic: Boolean? = null,
    @SerializedName("personaDetailsSchema") var personaDetailsSchema: RequiredInfoUpdate? = null,
    @SerializedName("permittedTags") var permittedTags: List<String>? = null,
    @SerializedName("permittedRichTags") var permittedRichTags: List<ApiRichTag>? = null,
    @SerializedName("permittedPostTypes") var permittedPostTypes: Set<String>? = null,
    @SerializedName("promoImageUri") var promoImageUri: ImageAttachment? = null,
    @SerializedName("clientAttributes") val clientAttributes: AttributeMap?
) {
    /**
     * forceRequiredInfoUpdate stays a raw string here, while RequiredInfoStatus declares the same
     * key as Date, so the two classes read it differently.
     */
    data class RequiredInfoUpdate(
        @SerializedName("forceRequiredInfoUpdate") val forceRequiredInfoUpdate: String?,
        @SerializedName("requiredInfo") val requiredInfo: List<ApiQuestion>?
    )
}
