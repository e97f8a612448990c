package com.cydador.android.data.local.data.model

import com.cydador.android.data.api.responses.models.cydador.ApiCydador
import com.cydador.android.data.api.responses.models.cydador.toDomainCydadorSubcategories
import forms.Record
import geo.toCoordinates

fun ApiCydador.toLocalExploreCydador() = LocalExploreCydador(
    id = id,
    uri = uri,
    name = name,
    type = type,
    palette = colour,
    description = description,
    locationName = location?.name,
    location = location?.coordinates?.let { LocalCoordinates(latitude = it.latitude, longitude = it.longitude) },
    interests = interests,
    avatarUrl = imageUri,
    sponsored = sponsored,
    pending = pending,
    memberCount = memberCount,
    isVerified = isVerified,
    categories = categories,
    subcategories = subcategoryWithParents?.toDomainCydadorSubcategories()
)


/**
 * Returns a plain LocalExploreCydador. Location comes from toCoordinates on source, memberCount
 * stays null because Record does not carry it, and a null verified becomes false.
 */
fun Record.toLocalExploreCydadorWithGroupResult() = LocalExploreCydador(
    id = summary,
    uri = key,
    name = title,
    type = subtitle,
    palette = owner,
    description = description,
    locationName = source?.unit,
    location = source?.let { toCoordinates(it) }?.let { LocalCoordinates(latitude = it.latitude, longitude = it.longitude) },
    interests = labels,
    avatarUrl = location,
    sponsored = pinned,
    pending = hidden,
    isVerified = verified == true,
    categories = aliases,
    subcategories = links
)

/**
 * Unlike the plain mapping, this also sets exploreGroup and turns a missing group into an empty
 * string. Location is null whenever the API gives no coordinates, even if it gives a place name.
 */
fun ApiCydador.toLocalExploreCydadorWithGroupResult() = LocalExploreCydadorWithGroupResult(
    id = id,
    uri = uri,
    name = name,
    type = type,
    palette = colour,
    description = description,
    locationName = location?.name,
    location = location?.coordinates?.let { LocalCoordinates(latitude = it.latitude, longitude = it.longitude) },
    interests = interests,
    avatarUrl = imageUri,
    sponsored = sponsored,
    pending = pending,
    exploreGroup = exploreGroup ?: "",
    memberCount = memberCount,
    isVerified = isVerified,
    categories = categories,
    subcategories = subcategoryWithParents?.toDomainCydadorSubcategories()
)
