/*
 * Holds client credentials, and only clientId and clientSecret are declared as properties that can
 * be read after construction.
 */
package app.status2

class ClientCredentials(
    id: String?, nonce: String?, requestTime: String?,
    orderingUserId: String?, hash: String?, clientPublic: String?, clientPrivate: String?,
    caller: String?,
    val clientId: String?, val clientSecret: String?
)
