package app.tile

/** A tile of the padoq tile menu, as the tile menu fragment opens it (handleAction). */
object TileItem {
    /** A screen a tile opens, named by its value (a hashtag, a subcategory, a padoq, a post, a type): a feed tile's Place.Action. */
    interface TileNavigation {
        val value: String

        interface PostList : TileNavigation
        interface PostListByType : TileNavigation
        interface CydadorView : TileNavigation
        interface PostWithPayment : TileNavigation
        interface UnknownPostType : TileNavigation
    }
}
