/*
 * Reads an advertisement's three JSON fields with Gson and converts them to a Credentials value;
 * the JSON key navigationUrl fills navUrl.
 */
package com.cydador.android.data.api.responses.models

import app.model14.Credentials
import com.google.gson.annotations.SerializedName

data class ApiAdvertisement(
	@SerializedName("id")
    var id: String?,
	@SerializedName("url")
    var url: String?,
	@SerializedName("navigationUrl")
    var navUrl: String?,
	) {
	/**
	 * Copies id, url and navUrl into email, password and token, in that order.
	 */
	fun toDomain(): Credentials =
		Credentials(
			email = id,
			password = url,
			token = navUrl,
		)
}
