/*
 * Serves the home feed as lists of Event for the timeline and trending feed types, translating
 * each PostFeedType to its LocalHomefeedType. getRoutes fetches a page from HomeFeedApi, maps the
 * response through PostsMapper and builds a HomefeedSyncTask from the posts so they are merged
 * into storage and returned as events. watchRoutes reads the stored feed through the DAO instead
 * and converts each stored post to an Event.
 */
package app.homefeed

import com.cydador.android.data.local.data.model.LocalHomefeedType
import com.cydador.android.data.local.data.model.post.LocalCompletePost

import cx.g_2
import cx.v_2

import api.RouteApi

import app.api.HomeFeedApi

import app.posts2.PostFeedType

import app.event.Event

import app.local.dao.HomefeedDao

import app.cydador.sync2.HomefeedConfig

import app.attachment.MimeTypeResolver

import tx.k_2
import tx.o_2
import tx.r_2

import app.network.ErrorHandler

class HomefeedRepository(
    val remoteSource: HomeFeedApi,
    val localSource: HomefeedDao,
    val cache: HomefeedConfig,
    val resourceProvider: MimeTypeResolver,
    val mediaResolver: ErrorHandler,
) : RouteApi {
    override fun getRoutes(feedType: PostFeedType): v_2<List<Event>> {
        val localFeedType =
            when (feedType) {
                PostFeedType.TIMELINE -> LocalHomefeedType.TIMELINE
                PostFeedType.TRENDING -> LocalHomefeedType.TRENDING
            }
        // The timeline requests the feed ordered by "score", while trending passes null as the
        // order.
        val order =
            when (feedType) {
                PostFeedType.TIMELINE -> "score"
                PostFeedType.TRENDING -> null
            }
        // `posts!!` throws when PostsMapper yields a null list, which is a successful response
        // whose posts field is null.
        return k_2(r_2(remoteSource.getHomeFeed(order, null), PostsMapper)) { posts ->
            o_2(
                HomefeedSyncTask(
                    this@HomefeedRepository,
                    localFeedType,
                    posts!!,
                ),
            )
        }
    }

    override fun watchRoutes(feedType: PostFeedType): g_2<List<Event>> {
        val localFeedType =
            when (feedType) {
                PostFeedType.TIMELINE -> LocalHomefeedType.TIMELINE
                PostFeedType.TRENDING -> LocalHomefeedType.TRENDING
            }
        val posts: g_2<List<LocalCompletePost>> =
            when (localFeedType) {
                LocalHomefeedType.TIMELINE -> localSource.observeHomefeedPosts(localFeedType)
                LocalHomefeedType.TRENDING -> localSource.observeHomefeedPostsAsync(localFeedType)
            }
        // Posts whose conversion returns null are dropped, so the emitted list can be shorter than
        // the stored feed.
        return posts.o<List<Event>> { list -> list.mapNotNull { it.toPost(mediaResolver, resourceProvider) } }
    }
}
