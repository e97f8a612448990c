/*
 * Tests home tiles built from posts. The @Before creates a padoq "knitting" with one post that has
 * externalId "wool-1" and keeps its id in postId. Each test adds one tile type, POST_LIST with See
 * all, POST_BY_XID or CYDADOR_FEED_VIEW, then checks what home shows or opens.
 */
package com.cydador.android.ui.tile

import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/** The home's tiles of posts: a row's "See all", a padoq feed row of a hashtag's posts, and a tile naming one post by its external id. */
@RunWith(AppRunner::class)
class HomePostTilesTest : AnnSignedUp() {

    private lateinit var postId: String

    @Before
    fun herPadoqWithHerPost() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        val post = backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Bring spare yarn\",\"structuredContent\":{\"externalId\":\"wool-1\"}}", ann)
        postId = JsonParser.parseString(post).asJsonObject.get("id").asString
    }

    @Test
    fun aRowsSeeAllOpensItsPadoqsFeed() {
        // seeAllEnabled true is what puts a "See all" link on the row.
        backend.BackendServer.addHomeTile("Picked posts", "POST_LIST",
            "{\"cydadorName\":\"knitting\",\"postIds\":[\"$postId\"],\"seeAllEnabled\":true}")
        val host = home()
        // Waiting for the post's text means the row has loaded before "See all" is tapped.
        await(host) { runCatching { it.find("Bring spare yarn") }.isSuccess }
        host.click("See all")
        // The padoq feed screen counts only once it shows the padoq's name "Knitting".
        await(host) { it.current() is CydadorViewActivity && runCatching { it.find("Knitting") }.isSuccess }
        host.find("Knitting")
    }

    @Test
    fun aPostTileOpensThePostItNamesByItsExternalId() {
        // POST_BY_XID finds the post by cydadorName and externalId; "wool-1" matches the post made
        // in the @Before.
        backend.BackendServer.addHomeTile("Swap post", "POST_BY_XID", "{\"cydadorName\":\"knitting\",\"externalId\":\"wool-1\"}")
        val host = home()
        host.click("Swap post")
        await(host) { it.current() is PostPreviewActivity && runCatching { it.find("Bring spare yarn") }.isSuccess }
        assertTrue("on ${host.current()}", host.current() is PostPreviewActivity)
        host.find("Bring spare yarn")
    }

    @Test
    fun aPadoqFeedRowShowsItsPostsWithTheHashtag() {
        // Only this second post carries the tag "wool"; the @Before post has no tags.
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Wool fair\",\"text\":\"Some #wool for sale\",\"tags\":[\"wool\"]}",
            token("ann@example.com", "secret-pass1"))
        // The feed row shows at most 5 posts of the padoq that carry the tagName.
        backend.BackendServer.addHomeTile("Wool news", "CYDADOR_FEED_VIEW", "{\"cydadorName\":\"knitting\",\"tagName\":\"wool\",\"limit\":5}")
        val host = home()
        await(host) { runCatching { it.find("Some #wool for sale") }.isSuccess }
        host.find("Some #wool for sale")
        // The untagged post must stay out of the row; isFailure means find found no such view.
        assertTrue("a post without the hashtag in the row", runCatching { host.find("Bring spare yarn") }.isFailure)
    }
}
