package com.cydador.android.data.api.responses.models.cydador

import com.cydador.android.data.api.responses.models.ApiRichTag
import com.cydador.android.data.api.responses.models.booking.ApiBookingInfo
import com.cydador.android.data.api.responses.models.cydador.menu.ApiCydadorTileMenu
import com.cydador.android.data.api.responses.models.cydador.payments.ApiPaymentProvidersConfig
import com.cydador.android.data.api.responses.models.post.ApiLinkObject
import com.cydador.android.data.api.responses.models.post.ApiMediaAttachment
import com.cydador.android.data.api.responses.models.toDomain
import com.cydador.android.data.local.data.model.cydador.LocalCydador
import com.cydador.android.data.local.data.model.cydador.menu.LocalCydadorTileMenu
import com.cydador.android.data.local.data.model.cydador.menu.toLocal
import app.models2.RequiredInfoStatus
import app.ui3.Swatch
import app.model14.Visibility
import app.mapper.nullIfEmpty
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The JSON key name is read into id and title into title, so the stored name comes from title. id,
 * title, type, colour and uri are nullable here, yet toLocalCydador asserts each one with !!.
 * Converting a response that lacks any of them throws NullPointerException instead of giving a
 * partial record. The var fields can change after parsing, and conversion copies their current
 * values; setting visible to false before calling toLocalCydador stores false. A null
 * attributesJson stays null in the stored form, while a null clientAttributesJson becomes an empty
 * string. allowPayments, qrEnabled and autoAlias keep their null.
 */
data class ApiCydadorDetails (

		@SerializedName("name") val id: String?,
		@SerializedName("title") val title: String?,
		@SerializedName("type") val type: String?,
		@SerializedName("colour") val colour: Swatch?,
		@SerializedName("imageUri") val imageUri: String? = null,
		@SerializedName("description") var description: String? = null,
		@SerializedName("visible") var visible: Boolean = true,
		@SerializedName("privacyLevel") val privacy: Visibility?,
		@SerializedName("allowAttachments") var attachments: Boolean = true,
		@SerializedName("allowExternalLinks") var externalLinks: Boolean = true,
		@SerializedName("allowPostTags") var postTags: Boolean = true,
		@SerializedName("allowPayments") var payments: Boolean?,
		@SerializedName("personaProfilesPublic") var requiredInfoPublic: Boolean = true,
		@SerializedName("imageLimit") var imageLimit: Int,
		@SerializedName("adminImageLimit") var adminImageLimit: Int,
		@SerializedName("attachmentLimit") var attachmentLimit: Int,
		@SerializedName("maxRecipients") var maxRecipients: Int,
		@SerializedName("sponsored") val sponsored: Boolean = false,
		@SerializedName("minimumAge") val minAge: Int,
		@SerializedName("personaDetailsSchema") var personaDetailsSchema: RequiredInfoStatus? = null,
		@SerializedName("documents") val documents: List<ApiCydadorDocument>? = null,
		@SerializedName("interests") val interests: List<String>?,
		@SerializedName("categories") val categories: List<String>?,
		@SerializedName("subcategories") val subcategoryWithParents: List<ApiCydadorSubcategoryWithParent>?,
		@SerializedName("uri") val uri: String?,
		@SerializedName("locationName") var locationName: String? = null,
		@SerializedName("qrCodesEnabled") var qrEnabled: Boolean?,
		@SerializedName("permittedTags") var permittedTags: List<String>? = emptyList(),
		@SerializedName("permittedRichTags") var permittedRichTags: List<ApiRichTag>? = emptyList(),
		@SerializedName("maxAttachmentSize") var maxAttachmentSize: Long,
		@SerializedName("maxVideoAttachmentSize") var maxVideoAttachmentSize: Long,
		@SerializedName("attributes") var attributesJson: JsonObject? = null,
		@SerializedName("official") val official: Boolean = false,
		@SerializedName("bookingInfo") val bookingInfo: ApiBookingInfo? = null,
		@SerializedName("permittedPostTypes") val permittedPostTypes: Set<String>? = setOf(),
		@SerializedName("tileMenu") val tileMenu: ApiCydadorTileMenu?,
		@SerializedName("paymentProvidersConfig") val paymentProvidersConfig: ApiPaymentProvidersConfig? = null,
		@SerializedName("permittedPrivileges") val permittedPrivileges: Set<String>?,
		@SerializedName("displayOptions") val displayOptions: ApiCydadorDisplayOptions?,
		@SerializedName("autoAlias") val autoAlias: Boolean?,
		@SerializedName("allowGuests") val allowGuests: Boolean = false,
		@SerializedName("promoImageUri") val promoImageUriLink: ApiLinkObject?,
		@SerializedName("clientAttributes") val clientAttributesJson: JsonObject?,
		@SerializedName("verified") val isVerified: Boolean = false,
		@SerializedName("badges") val badges: List<ApiMediaAttachment>? = emptyList()
) {
	// Builds the stored form. Missing categories, subcategories, required info, display options,
	// documents, interests and badges become empty collections, while tags and rich tags may stay
	// null. Documents always end up as a mutable list. Required-info entries whose conversion
	// gives null are dropped. A missing tileMenu is stored as an empty one, as ApiCydador.toLocal
	// stores it. The two JSON objects are kept as their string form.
	fun toLocalCydador(): LocalCydador = LocalCydador(
			id = id!!,
			name = title!!,
			type = type!!,
			palette = colour!!,
			uri = uri!!,
			description = description,
			interests = interests.orEmpty(),
			categories = categories.orEmpty(),
			subcategories = subcategoryWithParents?.toDomainCydadorSubcategories().orEmpty(),
			locationName = locationName,
			avatarUrl = imageUri,
			sponsored = sponsored,
			visible = visible,
			privacyLevel = privacy,
			allowAttachments = attachments,
			allowExternalLinks = externalLinks,
			allowPostTags = postTags,
			allowPayments = payments,
			personaProfilesPublic = requiredInfoPublic,
			imageLimit = imageLimit,
			adminImageLimit = adminImageLimit,
			attachmentLimit = attachmentLimit,
			minimumAge = minAge,
			documents = documents?.let { it.asSequence().map { it.toDomain() }.toMutableList() } ?: arrayListOf(),
			forceRequiredInfoUpdate = personaDetailsSchema?.forceRequiredInfoUpdate,
			requiredInfo = personaDetailsSchema?.requiredInfo?.mapNotNull { it.toDomain() } ?: emptyList(),
			maxRecipients = maxRecipients,
			qrEnabled = qrEnabled,
			permittedTags = permittedTags,
			permittedRichTags = permittedRichTags?.toDomain(),
			maxAttachmentSize = maxAttachmentSize,
			maxVideoAttachmentSize = maxVideoAttachmentSize,
			attributesJson = attributesJson?.toString(),
			official = official,
			bookingInfo = bookingInfo,
			permittedPostTypes = permittedPostTypes.orEmpty(),
			paymentProviderConfig = paymentProvidersConfig?.toDomain(),
			permittedPrivileges = permittedPrivileges?.nullIfEmpty(),
			displayOptions = displayOptions?.options ?: emptySet(),
			tileMenu = tileMenu?.toLocal() ?: LocalCydadorTileMenu(null, null, null, true, null),
			autoAlias = autoAlias,
			allowGuests = allowGuests,
			promoImage = promoImageUriLink?.toDomain(),
			clientAttributesJson = clientAttributesJson?.toString().orEmpty(),
			isVerified = isVerified,
			badges = badges?.map { badge -> badge.toDomain() }.orEmpty()
	)

	// Replaces the generated data-class toString, so printing, logging or string templates give
	// the same fixed text whatever the field values, and no parsed field appears in it. equals,
	// hashCode and copy are still generated and still use every constructor property.
	override fun toString(): String = "██"
}
