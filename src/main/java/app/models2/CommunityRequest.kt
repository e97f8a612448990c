package app.models2

import app.model14.Visibility
import app.ui3.Swatch
import com.cydador.android.data.api.responses.models.cydador.ApiCydadorSubcategoryWithParent
import wb.b_2

/**
 * Constructor fields up to minimumAge are vals without defaults. The rest are vars defaulting to
 * null, so they can be filled in later.
 */
data class CommunityRequest(
    @b_2("name") val name: String?,
    @b_2("title") val title: String?,
    @b_2("stereotype") val stereotype: String?,
    @b_2("visible") val visible: Boolean?,
    @b_2("privacyLevel") val privacyLevel: Visibility?,
    @b_2("colour") val colour: Swatch?,
    @b_2("minimumAge") val minimumAge: Int?,
    @b_2("description") var description: String? = null,
    @b_2("allowAttachments") var allowAttachments: Boolean? = null,
    @b_2("allowExternalLinks") var allowExternalLinks: Boolean? = null,
    @b_2("location") var location: NamedLocation? = null,
    @b_2("interests") var interests: List<String>? = null,
    @b_2("categories") var categories: List<String>? = null,
    @b_2("subcategories") var subcategories: List<ApiCydadorSubcategoryWithParent>? = null,
    @b_2("personaDetailsSchema") var personaDetailsSchema: CommunityProfile.RequiredInfoUpdate? = null,
    @b_2("promoImageUri") private var promoImage: ImageAttachment? = null
) {
    /**
     * promoImage is private, so this is the only way to change it after construction. equals and
     * copy still include it.
     */
    fun setPromoImage(promoImage: ImageAttachment?) {
        this.promoImage = promoImage
    }

    override fun toString(): String = "██"
}
