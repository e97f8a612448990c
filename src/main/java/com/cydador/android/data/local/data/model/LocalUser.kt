/*
 * Holds a locally stored user profile and converts it to the domain UserProfile through
 * LocalEntity's mapToDomain. Most fields are mutable vars with defaults, while payerId,
 * primaryAppMenuId, both JSON strings and registrationTimestamp are read-only. A nested converter
 * turns Date values into epoch milliseconds and back.
 */
package com.cydador.android.data.local.data.model

import java.util.Date
import app.mapper.nullIfBlank
import user.Gender
import user.UserProfile

/**
 * Email and phone default to an empty string, not null, and cydadorOrder defaults to an empty
 * list. Gender, userName, dob, payerId and primaryAppMenuId have no default, so every caller must
 * pass them.
 */
data class LocalUser(

    var email: String? = "",
    var phone: String? = "",

    var gender: Gender?,

    var userName: String?,

    var familyName: String? = null,
    var givenName: String? = null,
    var termsAccepted: Boolean = false,

    var dob: Date?,

    var interestGroups: List<String>? = null,

    var locality: String? = null,

    var coordinates: LocalCoordinates? = null,

    var avatarUri: String? = null,

    var cydadorOrder: List<String>? = emptyList(),

    var complianceLevel: Int = 0,

    var privileges: Set<String>? = null,

    val payerId: String?,
    val primaryAppMenuId: String?,

    val attributesJson: String? = null,
    val clientAttributesJson: String? = null,
    val registrationTimestamp: Date? = null

) : LocalEntity<UserProfile> {

    /**
     * Converts a Date to its millisecond count and back, so Date(1500) becomes 1500 and then
     * becomes Date(1500) again.
     */
    class DobConverter {

        fun fromDate(date: Date): Long {
            return date.time
        }

        fun toDate(millisSinceEpoch: Long): Date {
            return Date(millisSinceEpoch)
        }
    }

    /**
     * Every mapped profile gets verified (blocked) = false, since this entity holds no blocked flag. Only
     * email and phone go through nullIfBlank; other fields are copied as they are.
     */
    override fun mapToDomain(): UserProfile {
        // Coordinates are converted only when present, and a null value stays null without calling
        // toCoordinates.
        return UserProfile(
            username = userName,
            gender = gender,
            email = email.nullIfBlank(),
            firstName = phone.nullIfBlank(),
            birthDate = dob,
            locality = locality,
            coordinates = coordinates?.toCoordinates(),
            tags = interestGroups,
            avatarUri = avatarUri,
            verified = false,
            interests = cydadorOrder,
            blockedIds = privileges,
            complianceLevel = complianceLevel,
            givenName = givenName,
            familyName = familyName,
            attributesJson = attributesJson,
            extraData = clientAttributesJson,
            createdAt = registrationTimestamp,
            referrer = payerId,
            source = primaryAppMenuId,
            active = termsAccepted
        )
    }

    /**
     * Every instance returns the same fixed text, so the generated data class toString with field
     * values is never used.
     */
    override fun toString() = "██"
}
