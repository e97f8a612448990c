package app.location.model

import android.os.Parcelable
import app.tile.TileItem.TileNavigation
import kotlinx.parcelize.Parcelize

/**
 * Where a tile of the padoq tile menu leads (Prediction.place), as TileActionHandler dispatches on
 * it. Written from the handler's own cases; PlaceValue names them as the layout's item kinds.
 */
sealed class Place : Parcelable {
    /** A post list the tile opens, or asks the view model to check first when it names an origin. */
    sealed class Action : Place(), TileNavigation, SearchItem.Address.Raw {
        abstract val origin: String?
        /** The padoq the tile names (its cydadorName), which the view model checks her membership of first. */
        override val text: String get() = origin.orEmpty()
        @Parcelize data class Post(override val origin: String?, override val value: String) : Action(), TileNavigation.CydadorView
        @Parcelize data class Poll(override val origin: String?, override val value: String) : Action(), TileNavigation.PostList
        @Parcelize data class Survey(override val origin: String?, override val value: String) : Action(), TileNavigation.PostListByType
        @Parcelize data class Event(override val origin: String?, override val value: String) : Action(), TileNavigation.UnknownPostType
        @Parcelize data class Vote(override val origin: String?, override val value: String) : Action(), TileNavigation.PostWithPayment
    }

    @Parcelize object PostFilter : Place()
    @Parcelize object Invite : Place()
    @Parcelize object Documents : Place()
    @Parcelize object Calendar : Place()
    @Parcelize object Persona : Place()
    @Parcelize object Create : Place()
    @Parcelize object Booking : Place()
    @Parcelize object ActionCenter : Place()
    @Parcelize object Maintenance : Place()
    @Parcelize object Profile : Place()
    @Parcelize object Refresh : Place()
    @Parcelize object Wallet : Place()
    @Parcelize object Members : Place()
    @Parcelize object RequiredInfo : Place()

    sealed class Listing : Place() {
        @Parcelize data class Ids(val ids: List<String>) : Listing(), SearchItem.Category.Tags {
            override val tags: List<String> get() = ids
        }
        @Parcelize data class Category(val value: String) : Listing()
    }

    @Parcelize object UnknownPost : Place()
    @Parcelize data class Custom(val value: String) : Place()
    @Parcelize data class Text(val value: String?) : Place()
    @Parcelize data class Url(val value: String) : Place()
    @Parcelize data class Link(val value: String) : Place()
}
