package app.model12

data class SessionInfo(
    val userId: String?,
    val token: Int,
    val groupId: String?,
    val expired: Int?
) {
    /**
     * Fixed string keeps the user id and token out of logs.
     */
    override fun toString(): String = "██"

    // A payment reply's product line (ApiProductPricing.toProductWithQuantityDomain) under the names
    // the previous orders read: name, amount, inventory id, quantity.
    val name: String? get() = userId
    val count: Int get() = token
    val label: String? get() = groupId
    val limit: Int get() = expired ?: 0
}
