package forms

/**
 * A cydador creation choice held while the creation screens run: the kind of cydador (Classic,
 * Broadcast or a Custom one by name, stored by name in the creation progress table) and whether
 * interests are chosen (Unset), switched off (Cleared) or fixed by a named configuration (Named).
 */
sealed class ChatState {
    object Unset : ChatState()
    object Cleared : ChatState()
    object Classic : ChatState()
    object Broadcast : ChatState()
    data class Named(val name: String) : ChatState()
    data class Custom(@JvmField val name: String) : ChatState()
}
