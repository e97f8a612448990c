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
}
