package app.launch

/**
 * A launch target as DestinationRouter routes it. Each subtype has its own branch in
 * DestinationRouter.resolveDestination.
 */
sealed class Cursor2 {

    /** A post by external id: id is the cydador, name the external id. */
    data class OpenByExternalId(val id: String?, val name: String?) : Cursor2()

    object Home : Cursor2()

    object Browse : Cursor2()

    /** No destination: the home screen. */
    object Idle : Cursor2()

    /** id is the code, name the email and label the phone. */
    data class Verification(val id: String?, val name: String?, val label: String?) : Cursor2()

    data class OfferPostDetails(val id: String?, val timestamp: Long, val label: String?) : Cursor2()

    data class OfferSelected(val id: String?, val timestamp: Long, val label: String?) : Cursor2()

    data class Cydador(val id: String) : Cursor2()

    data class NonMemberCydador(val id: String) : Cursor2(), LaunchTarget.Summary

    data class SyriTor(val id: String?) : Cursor2()

    /** A post inside the cydador id: name is the post id and label its uri. */
    data class PostPayment(val id: String, val name: String?, val label: String?) : Cursor2(), LaunchTarget.Detailed {
        override val first: String? get() = id
        override val second: String? get() = name
        override val third: String? get() = label
    }

    /** id is the cydador, name the chat. */
    data class Chat(val id: String?, val name: String?) : Cursor2()

    /** An offer: label is the cydador name, id the offer, note its post and count the category. */
    data class ExploreOffer(val label: String?, val id: Long, val note: String?, val count: Int) : Cursor2()
}
