/*
 * Holds a stored recent item and converts it to a KeyedTimestamp whose name is the id and whose
 * timestamp is millis.
 */
package com.cydador.android.data.local.data.history.model

import cachekey.KeyedTimestamp

data class LocalRecentItem(
	val id: String?,
	val millis: Long,
	val type: Int?,
) {

	/**
	 * Type is dropped, and a null id passes through as the name.
	 */
	fun toDomainRecentItem(): KeyedTimestamp = KeyedTimestamp(
		name = id,
		timestamp = millis,
	)

	override fun toString(): String = "\u2588\u2588"

}
