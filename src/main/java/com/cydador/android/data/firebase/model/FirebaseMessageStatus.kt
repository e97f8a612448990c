/*
 * Mutable status record: the no-argument constructor leaves an empty user list and null type and
 * title, while the secondary constructor sets all three.
 */
package com.cydador.android.data.firebase.model

class FirebaseMessageStatus() {

    var users: List<String> = emptyList()
    var type: String? = null
    var chatTitle: String? = null

    constructor(type: String?, users: List<String> = emptyList(), chatTitle: String? = null) : this() {
        this.type = type
        this.users = users
        this.chatTitle = chatTitle
    }
}
