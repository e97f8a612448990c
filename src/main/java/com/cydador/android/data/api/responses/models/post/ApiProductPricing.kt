package com.cydador.android.data.api.responses.models.post

import app.formula.Term
import app.model12.SessionInfo
import com.google.gson.annotations.SerializedName

data class ApiProductPricing(
    @SerializedName("name")
    val name: String?,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("productCode")
    val inventoryId: String?,
    @SerializedName("quantity")
    val quantity: Int?
) {
    fun toDomain() = Term(name, amount, inventoryId)

    fun toProductWithQuantityDomain() = SessionInfo(name, amount, inventoryId, quantity)

    /**
     * Replaces the data-class output so product fields stay out of logs.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}

fun List<ApiProductPricing>.toDomain() = map {
    it.toDomain()
}

fun Term.toRemote(): ApiProductPricing {
    return ApiProductPricing(
        name, count, label, null
    )
}

// Drops products whose quantity is explicitly zero; a missing quantity is kept
fun List<SessionInfo>.toRemoteWithQuantity() = map {
    it.toRemote()
}.filter { it.quantity != 0 }

/**
 * expired becomes the wire quantity, so an expired of 0 makes toRemoteWithQuantity drop the entry.
 */
fun SessionInfo.toRemote(): ApiProductPricing {
    return ApiProductPricing(
        userId, token, groupId, expired
    )
}

fun List<Term>.toRemote() = map {
    it.toRemote()
}
