/*
 * Holds one rich tag row for client settings, with its table named by TABLE_NAME.
 */
package com.cydador.android.data.local.data.model

/**
 * The id defaults to 0, and none of the mapping functions sets it.
 */
data class LocalClientSettingsRichTag(
	var id: Long = 0,
	val name: String?,
	val category: String?,
	val description: String?,
	val imageUri: String?,
	val linkUri: String?,
	val backgroundColour: String?,
	val textColour: String?
) {
	override fun toString(): String = "\u2588\u2588"

	companion object {
		const val TABLE_NAME = "client_settings_rich_tag"
	}

}
