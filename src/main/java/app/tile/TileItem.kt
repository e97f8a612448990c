package app.tile

/** A tile of the padoq tile menu, as the tile menu fragment opens it (handleAction). */
object TileItem {
    /** A screen a tile opens, named by its value (a hashtag, a subcategory, a padoq, a post, a type). */
    interface TileNavigation {
        val value: String

        class PostList(override val value: String) : TileNavigation
        class PostListByType(override val value: String) : TileNavigation
        class CydadorView(override val value: String) : TileNavigation
        class PostWithPayment(override val value: String) : TileNavigation
        class UnknownPostType(override val value: String) : TileNavigation
    }
}
