/*
 * Carries Gson-parsed branded offer settings, each optional and null by default, and maps them to
 * a ProfileRecord for the domain layer.
 */
package com.cydador.android.data.api.responses.models.post

import app.model9.ProfileRecord
import com.google.gson.annotations.SerializedName

data class ApiBrandedInfo(
    @SerializedName("offerId")
    val offerId: Long? = null,
    @SerializedName("nhsEmailAddressOnly")
    val nhsEmailAddressOnly: String? = null,
    @SerializedName("memberTypes")
    val memberTypes: List<Int>? = null,
    @SerializedName("retailerId")
    val retailerId: Int? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("termsAndConditionsExpanded")
    val termsAndConditionsExpanded: Boolean? = null,
    @SerializedName("merchantInformationExpanded")
    val merchantInformationExpanded: Boolean? = null,
    @SerializedName("photoImageUrl")
    val photoImageUrl: String? = null,
    @SerializedName("standardImageUrl")
    val standardImageUrl: String? = null
) {
    /**
     * Copies each field unchanged, nulls included, into a ProfileRecord field with a different
     * name. For example, offerId goes to timestamp, retailerId to size, order to count, and the
     * two image URLs to subtitle and description.
     */
    fun toDomain(): ProfileRecord {
        return ProfileRecord(
            title = nhsEmailAddressOnly,
            ids = memberTypes,
            size = retailerId,
            count = order,
            timestamp = offerId,
            enabled = termsAndConditionsExpanded,
            visible = merchantInformationExpanded,
            subtitle = photoImageUrl,
            description = standardImageUrl
        )
    }
}
