/*
 * Converts rich tags between the RecordTag domain type, the ApiRichTag model and the local row.
 */
@file:JvmName("LocalClientSettingsRichTagKt")

package com.cydador.android.data.local.data.model

import com.cydador.android.data.api.responses.models.ApiRichTag
import forms.RecordTag

/**
 * Fields map by position, not by name, for example category becomes name and description becomes
 * kind, so a row whose name is "promo" yields RecordTag(id = "promo").
 */
fun LocalClientSettingsRichTag.toDomain() = RecordTag(
	id = name,
	name = category,
	kind = description,
	path = imageUri,
	host = linkUri,
	label = backgroundColour,
	value = textColour
)

fun RecordTag.toLocal() = LocalClientSettingsRichTag(
	name = id,
	category = name,
	description = kind,
	imageUri = path,
	linkUri = host,
	backgroundColour = label,
	textColour = value
)

/**
 * Copies each field to the local field of the same name, and id stays 0.
 */
fun ApiRichTag.toLocalClientSettingsRichTag() = LocalClientSettingsRichTag(
	name = name,
	category = category,
	description = description,
	imageUri = imageUri,
	linkUri = linkUri,
	backgroundColour = backgroundColour,
	textColour = textColour,
)
