package app.maintenance.model

/**
 * One drawer or tile menu action: what a menu item opens. The API's menu actions, the drawer's
 * stored JSON (DrawerUtils) and the parcelled form (ParcelableState) all map to and from these
 * kinds; ActionDispatcher opens each one.
 */
sealed class ViewState {

    /** Any action the app has no kind for, with all the routing values it came with. */
    data class Details(
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val imageUrl: String?,
        val linkUrl: String?,
        val count: Int?,
        val label: String?,
        val hint: String? = null,
        val tags: Set<String>? = null,
        val categories: Set<String>? = null,
        val total: Int? = null,
        val code: String? = null,
        val phone: String? = null,
        val email: String? = null,
        val status: String? = null,
        val enabled: Boolean? = null,
        val token: String? = null,
        val reason: String? = null
    ) : ViewState()

    object Empty : ViewState()
    data class Text(val value: String?) : ViewState()
    object Idle : ViewState()
    object Loading : ViewState()
    object Paused : ViewState()
    object Stopped : ViewState()
    object Waiting : ViewState()
    object Blank : ViewState()
    object Hidden : ViewState()
    object Muted : ViewState()
    object Offline : ViewState()
    object Locked : ViewState()
    object Expired : ViewState()
    object Unknown : ViewState()
    object Dismissed : ViewState()
    object Reset : ViewState()
    object Skipped : ViewState()
    object Deferred : ViewState()
    object Archived : ViewState()
    object Retired : ViewState()

    data class Message2(val value: String?) : ViewState()
    data class Title(val value: String?) : ViewState()
    data class Notice(val value: String?) : ViewState()
    data class Labeled(val primary: String?, val secondary: String?) : ViewState()

    /** A cydador's feed view: name, tag, item limit, handler and whether "see all" shows. */
    data class Summary(
        val title: String?,
        val kind: String?,
        val count: Int?,
        val note: String?,
        val enabled: Boolean?
    ) : ViewState()

    data class Warning(val value: String?) : ViewState()
    data class Error(val value: String?) : ViewState()
    data class Tagged(val primary: String?, val secondary: String?) : ViewState()
    data class Success(val value: String?) : ViewState()
    data class Info(val value: String?) : ViewState()
    data class Tip(val value: String?) : ViewState()
    data class Caption(val value: String?) : ViewState()
    data class Note(val value: String?) : ViewState()
    data class Alert(val value: String?) : ViewState()
    data class Prompt(val value: String?) : ViewState()

    /** A cydador's post list: name, post ids, external post ids and whether "see all" shows. */
    data class Selection(
        val key: String?,
        val options: Set<String>?,
        val choices: Set<String>?,
        val multiple: Boolean
    ) : ViewState()

    data class Banner(val value: String?) : ViewState()
    data class Captioned(val primary: String?, val secondary: String?) : ViewState()
    data class Heading(val value: String?) : ViewState()

    /** A contact attribute: plain, with an email address, or with a phone number (secondary). */
    sealed class Badge(val label: String?) : ViewState() {
        fun text(): String = label.orEmpty()

        class Plain(label: String?) : Badge(label)
        class Decorated(label: String?, val secondary: String?) : Badge(label)
        class Highlighted(label: String?, val secondary: String?) : Badge(label)
    }

    data class Boxed(val primary: String?, val secondary: String?) : ViewState()

    /** A carousel: menu id, scroll direction and an ISO-8601 duration per slide. */
    data class Link(val text: String?, val target: Direction, val hint: String?) : ViewState()
}
