/*
 * Holds a user profile as it arrives from the API, with Gson SerializedName binding each JSON key
 * to a property, some under other names such as emailAddress to email and cydadorViewOrder to
 * cydadorOrder. Calling toLocal turns it into a LocalUser for local storage. That step flattens
 * the nested location into a locality name and coordinates, and keeps the two attribute objects as
 * JSON text.
 */
package com.cydador.android.data.api.responses.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.cydador.android.data.local.data.model.LocalUser
import com.cydador.android.data.local.data.model.toLocal
import app.models2.NamedLocation
import app.mapper.nullToEmpty
import user.Gender
import java.util.Date

/**
 * The first thirteen properties are var and the rest are val. When built in Kotlin,
 * complianceLevel defaults to 0 and the attribute objects, privileges, registrationTimestamp and
 * primaryAppMenuId default to null, but termsAccepted and payerId have no default and must be
 * given.
 */
data class ApiUser(
    @SerializedName("username")
    var userName: String?,

    @SerializedName("gender")
    var gender: Gender?,

    @SerializedName("emailAddress")
    var email: String?,

    @SerializedName("phone")
    var phone: String?,

    @SerializedName("givenName")
    var givenName: String?,

    @SerializedName("familyName")
    var familyName: String?,

    @SerializedName("termsAccepted")
    var termsAccepted: Boolean,

    @SerializedName("dateOfBirth")
    var dob: Date?,

    @SerializedName("location")
    var location: NamedLocation?,

    @SerializedName("interestGroups")
    var interestGroups: List<String>?,

    @SerializedName("avatarUri")
    var avatarUri: String?,

    @SerializedName("cydadorViewOrder")
    var cydadorOrder: List<String>?,

    @SerializedName("complianceLevel")
    var complianceLevel: Int = 0,

    @SerializedName("attributes")
    val attributesJson: JsonObject? = null,

    @SerializedName("clientAttributes")
    val clientAttributesJson: JsonObject? = null,

    @SerializedName("privileges")
    val privileges: Set<String>? = null,

    @SerializedName("registrationTimestamp")
    val registrationTimestamp: Date? = null,

    @SerializedName("payerId")
    val payerId: String?,

    @SerializedName("primaryAppMenuId")
    val primaryAppMenuId: String? = null,
) {
    /**
     * Returns a fixed constant instead of the data class default, which would list every property,
     * so logging or interpolating a user never prints its fields.
     */
    override fun toString() = "\u2588\u2588"

    /**
     * Only email and phone go through nullToEmpty; other nullable fields are copied as
     * they are. Both attribute JSON objects are stored as their string form, and stay null when
     * absent. A null location makes both locationName and coordinates null.
     */
    fun toLocal() = LocalUser(
        email = email.nullToEmpty(),
        phone = phone.nullToEmpty(),
        gender = gender,
        userName = userName,
        familyName = familyName,
        givenName = givenName,
        termsAccepted = termsAccepted,
        dob = dob,
        interestGroups = interestGroups,
        locality = location?.name,
        coordinates = location?.coordinates?.toCoordinates()?.toLocal(),
        avatarUri = avatarUri,
        cydadorOrder = cydadorOrder,
        complianceLevel = complianceLevel,
        privileges = privileges,
        payerId = payerId,
        primaryAppMenuId = primaryAppMenuId,
        attributesJson = this.attributesJson?.toString(),
        clientAttributesJson = this.clientAttributesJson?.toString(),
        registrationTimestamp = registrationTimestamp,
    )
}
