package com.cydador.android.data.local.data.model

import app.mapper.nullToEmpty
import user.UserProfile

/**
 * Only email and firstName are turned from null into empty values; every other field keeps null as
 * is, and avatar is converted only when present.
 */
internal fun UserProfile.toLocalUser(): LocalUser =
    LocalUser(
        email = email.nullToEmpty(),
        firstName = firstName.nullToEmpty(),
        gender = gender,
        username = username,
        birthDate = birthDate,
        city = city,
        country = country,
        lastName = lastName,
        avatar = avatar?.toLocal(),
        bio = bio,
        interests = interests,
        score = score,
        blockedIds = blockedIds,
        referrer = referrer,
        source = source,
        locale = locale,
        tags = tags,
        extraData = extraData,
        createdAt = createdAt
    )
