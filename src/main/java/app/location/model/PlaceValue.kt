package app.location.model

/**
 * The layout item's kind (ok.Value) under the names the API mapper builds it by: each is the Place
 * that the padoq tile menu's TileActionHandler dispatches on (the tile's action type in brackets).
 */
object PlaceValue {
    /** An action type the app does not know. */
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun Details(
        kind: String?, cydadorName: String?, uri: String?, alias: String?, tag: String?, tagCategory: String?,
        postType: String?, postId: String?, pathParam: String?, referenceUri: String?,
    ): Place = Place.UnknownPost

    /** The padoq feed (CYDADOR_FEED): by tag, tag category, post type or post id, or the whole feed. */
    @Suppress("FunctionName")
    object Text {
        fun Plain(value: String?): Place = Place.Action.Post(value, value.orEmpty())
        fun Styled(style: String?, content: String?): Place = Place.Action.Poll(content, style.orEmpty())
        fun Bold(style: String?, content: String?): Place = Place.Action.Survey(content, style.orEmpty())
        fun Italic(style: String?, content: String?): Place = Place.Action.Event(content, style.orEmpty())
        fun Link(target: String?, content: String?): Place = Place.Action.Vote(content, target.orEmpty())
    }

    val Idle: Place = Place.PostFilter // CATEGORY_FILTER
    val Loading: Place = Place.Invite // INVITE
    val Empty: Place = Place.Documents // CYDADOR_DOCUMENTS
    val Pending: Place = Place.Calendar // CYDADOR_CALENDAR
    @Suppress("FunctionName") fun Named(name: String?): Place = Place.Text(name) // CYDADOR_ISSUES
    val Missing: Place = Place.Booking // CYDADOR_BOOKINGS
    val Hidden: Place = Place.Members // CYDADOR_MEMBERS
    val Ready: Place = Place.ActionCenter // CYDADOR_UTILITIES
    val Closed: Place = Place.RequiredInfo // REQUIRED_INFO
    val Done: Place = Place.Create // CREATE_POST
    val Unknown: Place = Place.Persona // PERSONA_PROFILE
    val Open: Place = Place.Maintenance // LEAVE_CYDADOR
    val Failed: Place = Place.Refresh // CYDADOR_SCANQR
    val Stopped: Place = Place.Wallet // CYDADOR_RICHTAG
    val Cancelled: Place = Place.Profile // CYDADOR_WALLET
    @Suppress("FunctionName") fun Message2(text: String?): Place = Place.Custom(text.orEmpty()) // REPORT_ISSUE
    @Suppress("FunctionName") fun Caption(text: String?): Place = Place.Link(text.orEmpty()) // PERSONA

    /** EXPLORE: the padoqs of a category, or the padoqs named. */
    @Suppress("FunctionName")
    object Collection2 {
        fun Single(value: String?): Place = Place.Listing.Category(value.orEmpty())
        fun Multiple(values: List<String>?): Place = Place.Listing.Ids(values.orEmpty())
    }

    @Suppress("FunctionName") fun Pair2(left: String?, right: String?): Place = Place.Url(left.orEmpty()) // URI
}
