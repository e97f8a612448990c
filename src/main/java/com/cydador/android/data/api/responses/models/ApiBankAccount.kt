/*
 * Holds a bank account read from JSON and converts it either to a FlaggedQuintet carrying all five
 * fields plus a flag, or to a LocalBankAccount keeping only id and name.
 */
package com.cydador.android.data.api.responses.models

import app.status2.FlaggedQuintet
import com.google.gson.annotations.SerializedName
import com.cydador.android.data.local.data.model.payments.LocalBankAccount

data class ApiBankAccount(
	@SerializedName("id")
		var id: String?,
	@SerializedName("provider")
		var provider: String?,
	@SerializedName("accountName")
		var accountName: String?,
	@SerializedName("accountNumber")
		var accountNumber: String?,
	@SerializedName("sortCode")
		var sortCode: String?,
) {
	/**
	 * isChecked defaults to false, so callers that omit it get an unflagged result.
	 */
	fun toDomain(isChecked: Boolean = false): FlaggedQuintet =
		FlaggedQuintet(
			first = id,
			second = provider,
			third = accountName,
			fourth = accountNumber,
			fifth = sortCode,
			flag = isChecked
		)

	/**
	 * Provider, account number and sort code are dropped; selected becomes isActive and defaults
	 * to false.
	 */
	fun toLocal(selected: Boolean = false): LocalBankAccount =
		LocalBankAccount(
			id = id,
			accountName = accountName,
			isActive = selected,
		)
}
