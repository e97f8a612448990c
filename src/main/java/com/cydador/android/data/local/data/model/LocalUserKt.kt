/*
 * Converts a domain UserProfile into the stored LocalUser record with one extension function,
 * pairing fields by named arguments rather than by matching names.
 */
package com.cydador.android.data.local.data.model

import app.mapper.nullToEmpty
import user.UserProfile

/**
 * Email and the value stored as phone pass through nullToEmpty, coordinates go through toLocal
 * only when present, and every other field is copied unchanged, several under new names.
 */
internal fun UserProfile.toLocalUser(): LocalUser =
    LocalUser(
        email = email.nullToEmpty(),
        phone = firstName.nullToEmpty(),
        gender = gender,
        userName = username,
        dob = birthDate,
        givenName = givenName,
        familyName = familyName,
        termsAccepted = active,
        locality = locality,
        coordinates = coordinates?.toLocal(),
        avatarUri = avatarUri,
        cydadorOrder = interests,
        complianceLevel = complianceLevel,
        privileges = blockedIds,
        payerId = referrer,
        primaryAppMenuId = source,
        attributesJson = attributesJson,
        interestGroups = tags,
        clientAttributesJson = extraData,
        registrationTimestamp = createdAt
    )
