/*
 * Stores a search keyword with an Int time and maps it to NamedKey through the LocalEntity
 * contract.
 */
package com.cydador.android.data.local.data.history.model

import cachekey.NamedKey
import com.cydador.android.data.local.data.model.LocalEntity

data class LocalSearch(

	var keyWord: String? = "",
	var timeInMillis: Int = 0,

	) : LocalEntity<NamedKey> {

	/**
	 * Only keyWord is kept, so timeInMillis is lost.
	 */
	override fun mapToDomain(): NamedKey = NamedKey(name = keyWord)

	override fun toString(): String = "\u2588\u2588"

}
