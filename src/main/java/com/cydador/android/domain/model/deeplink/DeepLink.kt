/*
 * Models deep-link kinds as a sealed hierarchy in which each subclass fixes its Type, so a when
 * over DeepLink can cover Post, Offer and CydadorInvite exhaustively.
 */
package com.cydador.android.domain.model.deeplink

sealed class DeepLink(val type: Type) {
    /**
     * value is the lowercase string for each kind. CydadorInvite uses Invite.
     */
    enum class Type(val value: String) {
        Invite("invite"),
        Post("post"),
        Offer("offer")
    }
    data class Post(val cydadorId: String, val postId: String, val postUri: String): DeepLink(Type.Post) {
        /**
         * Each subclass overrides toString with a constant, so a printed link shows none of its
         * ids or uri.
         */
        override fun toString(): String = "\u2588\u2588"
    }
    data class Offer(
        val cydadorId: String, val offerId: String, val postId: String, val postUri: String
    ): DeepLink(Type.Offer) {
        override fun toString(): String = "\u2588\u2588"
    }
    data class CydadorInvite(val cydadorId: String): DeepLink(Type.Invite) {
        override fun toString(): String = "\u2588\u2588"
    }
}
