package common

import app.mapper.nullIfBlank
import app.maintenance.model.Alignment

/** The text with blank taken as absent (null), as the menu's colours and icon are read. */
fun String?.sanitize(): String? = nullIfBlank()

/** The menu text alignment this name stands for (ApiMappers.toMenuTextAlignment). */
fun String.toMenuTextAlignment(): Alignment = ApiMappers.toMenuTextAlignment(this)
