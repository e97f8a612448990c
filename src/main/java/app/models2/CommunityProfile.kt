package app.models2

import app.model14.Visibility
import app.ui3.Swatch
import attributes.AttributeMap
import com.cydador.android.data.api.responses.models.ApiRichTag
import com.cydador.android.data.api.responses.models.cydador.ApiCydadorSubcategoryWithParent
import com.cydador.android.data.api.responses.models.questions.ApiQuestion
import wb.b_2

/**
 * Every field but clientAttributes defaults to null, so a caller building a partial profile must
 * still pass clientAttributes, even as null.
 */
data class CommunityProfile(  // DTO for a group's info block
    @b_2("title") val title: String? = null,
    @b_2("description") var description: String? = null,
    @b_2("type") val type: String? = null,
    @b_2("location") var location: NamedLocation? = null,
    @b_2("colour") val colour: Swatch? = null,
    @b_2("interests") var interests: List<String>? = null,
    @b_2("categories") var categories: Set<String>? = null,
    @b_2("subcategories") var subcategories: List<ApiCydadorSubcategoryWithParent>? = null,
    @b_2("visible") var visible: Boolean? = null,
    @b_2("privacyLevel") val privacyLevel: Visibility? = null,
    @b_2("minimumAge") val minimumAge: Int? = null,
    @b_2("hide_member_list") var hideMemberList: Boolean? = null,
    @b_2("personaProfilesPublic") var personaProfilesPublic: Boolean? = null,
    @b_2("personaDetailsSchema") var personaDetailsSchema: RequiredInfoUpdate? = null,
    @b_2("permittedTags") var permittedTags: List<String>? = null,
    @b_2("permittedRichTags") var permittedRichTags: List<ApiRichTag>? = null,
    @b_2("permittedPostTypes") var permittedPostTypes: Set<String>? = null,
    @b_2("promoImageUri") var promoImageUri: ImageAttachment? = null,
    @b_2("clientAttributes") val clientAttributes: AttributeMap?
) {
    /**
     * Here forceRequiredInfoUpdate is held as a raw String, not the Date used in
     * RequiredInfoStatus; neither field has a default.
     */
    data class RequiredInfoUpdate(
        @b_2("forceRequiredInfoUpdate") val forceRequiredInfoUpdate: String?,
        @b_2("requiredInfo") val requiredInfo: List<ApiQuestion>?
    )
}
