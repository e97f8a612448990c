/*
 * Holds the client settings the API returns, parsed by Gson: legal and FAQ URIs, menu ids, rich
 * tags, an attributes value, configuration and registration settings. Every field except
 * minRegistrationAge is nullable, so callers must handle absent values.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiRichTag
import com.cydador.android.data.api.responses.models.configuration.ApiConfiguration
import vb.i_2
import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys, such as provisionPadoqs to provisionsPadoqs
 * and attributes to attributesJson. Renaming a property is harmless, but changing a SerializedName
 * value breaks parsing. Gson sets fields directly rather than through this constructor, so a
 * missing minRegistrationAge does not throw and stays 0.
 */
data class ApiClientSettings(@SerializedName("termsAndConditionsUri")
                             val termsAndConditionsUri: String?,
                             @SerializedName("faqUri")
                             val faqUri: String?,
                             @SerializedName("privacyPolicyUri")
                             val privacyPolicyUri: String?,
                             @SerializedName("provisionPadoqs")
                             val provisionsPadoqs: Boolean?,
                             @SerializedName("menus")
                             val menus: ApiMenuIds?,
                             @SerializedName("visitorAuthTokenId")
                             val visitorAuthToken: String?,
                             @SerializedName("richTags")
                             val richTags: List<ApiRichTag>?,
                             @SerializedName("attributes")
                             val attributesJson: i_2?,
                             @SerializedName("configuration")
                             val configuration: ApiConfiguration?,
                             @SerializedName("minRegistrationAge")
                             val minRegistrationAge: Int,
                             @SerializedName("algoliaIndexPrefix")
                             val algoliaIndexPrefix: String?) {

    companion object {

        /**
         * Attribute key names, fixed here as compile-time string constants.
         */
        const val ATTRIBUTE_SIGN_UP_REQUIRED_INFO = "signUpRequiredInfo"
        const val ATTRIBUTE_SIGN_UP_SHORT_TERMS_URI = "signUpShortTermsUri"
    }
}
