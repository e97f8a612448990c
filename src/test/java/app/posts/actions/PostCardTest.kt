package app.posts.actions

import android.content.ClipboardManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.ui.createpost.CreatePostActivity
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.main.me.posts.view.CydadorPostsViewActivity
import com.cydador.android.ui.main.me.posts.view.myPosts
import com.cydador.android.ui.main.homefeed.HomeFeedActivity
import com.cydador.android.ui.posts.PostView
import com.cydador.android.ui.posts.details.share.SharePostActivity
import com.vitastudent.my.R
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.AppRunner

/** The options menu of the card titled so (her Wool swap post by default): the given item is picked. */
internal fun fromMenu(host: AppHost, option: String, title: String = "Wool swap") {
    var card: View = host.find(title)
    while (card !is PostView) card = card.parent as View
    card.findViewById<View>(R.id.iv_pv_options)!!.performClick()
    host.idle()
    await(host) { it.dialog() != null && runCatching { it.find(option) }.isSuccess }
    // The menu's rows are items of its list.
    val item = host.find(option)
    val list = item.parent as ListView
    list.performItemClick(item, list.getPositionForView(item), 0)
    host.idle()
}

/** Her padoq with her posts on the replacement, and her way to them: Me, My posts, the padoq. */
abstract class PostCards : AnnSignedUp() {

    protected var ann: String? = null
    protected lateinit var post: com.google.gson.JsonObject

    @Before
    fun bobsPadoqWithHerPosts() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", token("bob@example.com", "secret-pass2"))
        backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", ann)
        post = JsonParser.parseString(backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Bring some #wool\",\"type\":\"BASIC\",\"canDislike\":true}", ann)).asJsonObject
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Pattern club\",\"text\":\"Thursdays\",\"type\":\"BASIC\"}", ann)
    }

    /** Ann opens her posts in the padoq, where the post titled so shows. */
    protected fun herPosts(title: String = "Wool swap"): AppHost = myPosts("Knitting", title)
}

/** A post card's options menu on the padoq posts screen. */
@RunWith(AppRunner::class)
class PostCardTest : PostCards() {

    /** Ann opens her posts in the padoq, then chooses Delete in her post's menu and confirms. */
    private fun deleteFromMenu(beforeDeleting: () -> Unit = {}): AppHost {
        val host = herPosts()
        beforeDeleting()
        fromMenu(host, "Delete")
        await(host) { runCatching { it.find("Delete this post?") }.isSuccess }
        host.click("Delete")
        return host
    }

    /** The share links that the replacement holds for the Wool swap post. */
    private fun shareUris(): List<String> =
        JsonParser.parseString(read("cydador/knitting/post", ann)).asJsonObject.getAsJsonArray("posts")
            .map { it.asJsonObject }.single { it.get("title").asString == "Wool swap" }
            .getAsJsonArray("shareUris").map { it.asString }

    /** Edit in her post's menu opens the composer on the post, with its text, and her edit reaches the replacement. */
    @Test
    fun sheEditsHerPostFromItsMenu() {
        val host = herPosts()
        fromMenu(host, "Edit")
        await(host) { it.current() is CreatePostActivity && runCatching { it.find("et_ccpm_message") }.isSuccess }
        assertEquals("Bring some #wool", (host.find("et_ccpm_message") as TextView).text.toString())
        host.type("et_ccpm_message", "Bring some #wool and needles")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        val edited = JsonParser.parseString(read("cydador/knitting/post", ann)).asJsonObject.getAsJsonArray("posts")
            .map { it.asJsonObject }.single { it.get("id") == post.get("id") }
        assertEquals(edited.toString(), "Bring some #wool and needles", edited.get("text").asString)
    }

    /** Copy text in her post's menu puts the post's text on the clipboard. */
    @Test
    fun sheCopiesHerPostsTextFromItsMenu() {
        val host = herPosts()
        fromMenu(host, "Copy text")
        await(host) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Post text copied", ShadowToast.getTextOfLatestToast())
        val clipboard = host.current()!!.getSystemService(ClipboardManager::class.java)!!
        assertEquals("Bring some #wool", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Report in her post's menu reaches the replacement, which counts it for the padoq's admin. */
    @Test
    fun sheReportsAPostFromItsMenu() {
        val host = herPosts()
        fromMenu(host, "Report")
        await(host) { reports() == 1 }
        assertEquals(1, reports())
    }

    /** The reports that the replacement shows the padoq's admin (Bob) for the Wool swap post. */
    private fun reports(): Int =
        JsonParser.parseString(read("cydador/knitting/post", token("bob@example.com", "secret-pass2"))).asJsonObject
            .getAsJsonArray("posts").map { it.asJsonObject }.single { it.get("title").asString == "Wool swap" }
            .getAsJsonObject("metadata").get("reports").asInt

    /** She shares her post from its menu (the share screen shows the replacement's link), then removes its link, confirmed. */
    @Test
    fun sheSharesHerPostAndRemovesItsLink() {
        val host = herPosts()
        fromMenu(host, "Share")
        await(host) { it.current() is SharePostActivity && shareUris().isNotEmpty() }
        val link = shareUris().single()
        await(host) { it.current()!!.findViewById<TextView>(R.id.tv_asp_url)?.text.toString() == link }
        host.back()
        await(host) { it.current() is CydadorPostsViewActivity }
        fromMenu(host, "Remove share link")
        await(host) { runCatching { it.find("Remove this post's share link?") }.isSuccess }
        host.click("Remove share link")
        await(host) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Share link removed", ShadowToast.getTextOfLatestToast())
        assertTrue(shareUris().isEmpty())
    }

    @Test
    fun sheDeletesHerPostFromItsMenu() {
        val host = deleteFromMenu()
        await(host) { !read("cydador/knitting/post", ann).contains("Wool swap") }
        await(host) { runCatching { it.find("Wool swap") }.isFailure }
        assertFalse(read("cydador/knitting/post", ann).contains("Wool swap"))
        assertTrue(host.current() is CydadorPostsViewActivity)
    }

    @Test
    fun aPostChangedSinceItShowedIsNotDeleted() {
        val host = deleteFromMenu {
            // She edits the post on another device while the list shows the older version.
            backend.Accounts.send("PUT", "cydador/knitting/post/${post.get("id").asString}/version/${post.get("version").asInt}",
                backend.Accounts.JSON, "{\"title\":\"Wool swap\",\"text\":\"Bring more wool\"}", ann)
        }
        await(host) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Post deletion error generic", ShadowToast.getTextOfLatestToast())
        assertTrue(read("cydador/knitting/post", ann).contains("Wool swap"))
    }
}

/** A post card's content on the padoq posts screen: its hashtags, author, preview, dislike counter, vote and event answers. */
@RunWith(AppRunner::class)
class PostCardContentTest : PostCards() {

    /** The dislike counter on her post's card sends her dislike, which the replacement lists under the post's dislikes. */
    @Test
    fun sheDislikesAPostFromItsCard() {
        val host = herPosts()
        var card: View = host.find("Wool swap")
        while (card !is PostView) card = card.parent as View
        card.findViewById<View>(R.id.rc_lpv_dislikes)!!.performClick()
        host.idle()
        await(host) { dislikes().size() == 1 }
        assertEquals("ann", dislikes()[0].asJsonObject.get("personaDisplayName").asString)
    }

    private fun dislikes() = JsonParser.parseString(read("cydador/knitting/post/${post.get("id").asString}/version/1/reaction", ann))
        .asJsonObject.getAsJsonObject("reactions").getAsJsonArray("DISLIKE")

    @Test
    fun aTappedHashtagOpensThePadoqsPostsWithIt() {
        val host = herPosts()
        val text = host.find("Bring some #wool") as TextView
        val tag = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single()
        tag.onClick(text)
        host.idle()
        await(host) { it.current() is FilteredPostListActivity && runCatching { it.find("Wool swap") }.isSuccess }
        host.find("Wool swap")
        assertTrue("a post without the hashtag listed", runCatching { host.find("Pattern club") }.isFailure)
    }

    @Test
    fun theAuthorsNameOpensHerPersona() {
        val host = herPosts()
        var card: View = host.find("Wool swap")
        while (card !is PostView) card = card.parent as View
        val author = card.findViewById<TextView>(R.id.tv_pv_author)!!
        assertEquals("ann", author.text.toString())
        author.performClick()
        host.idle()
        await(host) { it.current() is CydadorDraneLioSettingsActivity && (it.find("tv_acdls_name") as TextView).text.isNotEmpty() }
        assertEquals("ann", (host.find("tv_acdls_name") as TextView).text.toString())
        assertEquals("knitting", host.current()!!.intent.getStringExtra("arg.dranelio.padoqid"))
    }

    /** A first line of 50 to 150 characters and at least 12 words is the card's preview; the rest waits for read more. */
    @Test
    fun aLongFirstLineIsTheCardsPreview() {
        val first = "Bring your needles and any spare wool you have to the swap on Thursday evening"
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Swap details\",\"text\":\"$first\\nDoors open at seven.\",\"type\":\"BASIC\"}", ann)
        val host = herPosts("Swap details")
        await(host) { runCatching { it.find(first) }.isSuccess }
        host.find("Read more")
    }

    /** Her vote post's card offers its options; the one she taps is her vote, counted in the post's results. */
    @Test
    fun sheVotesOnHerVotePostFromItsCard() {
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Meeting day\",\"type\":\"VOTE\"," +
            "\"structuredContent\":{\"type\":\"VotePayload\",\"option\":{\"type\":\"ChoiceInfoItem\",\"label\":\"Which day?\"," +
            "\"options\":[\"Saturday\",\"Sunday\"]}}}", ann)
        val host = herPosts("Meeting day")
        await(host) { runCatching { it.find("Saturday") }.isSuccess }
        (host.find("Saturday").parent as View).findViewById<View>(R.id.background)!!.performClick()
        host.idle()
        await(host) { votes("Saturday") == 1 }
        assertEquals(0, votes("Sunday"))
    }

    /** Her event post's card asks for her answer: she accepts it (the replacement counts her as a guest), or declines it. */
    @Test
    fun sheAcceptsOrDeclinesAnEventFromItsCard() {
        for (title in listOf("Yarn fair", "Dye day")) {
            backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"$title\",\"type\":\"EVENT\"}", ann)
        }
        val host = herPosts("Dye day")
        val list = host.find("rv_lpv_recycler") as RecyclerView
        for ((title, button) in listOf("Dye day" to R.id.decline_active, "Yarn fair" to R.id.accept_not_active)) {
            // One event card fills the screen: the list is scrolled until the card shows.
            var position = 0
            await(host) { runCatching { it.find(title) }.isSuccess || false.also { list.scrollToPosition(position++ % 4) } }
            var card: View = host.find(title)
            while (card !is PostView) card = card.parent as View
            card.findViewById<View>(button)!!.performClick()
            host.idle()
        }
        await(host) { guests("Yarn fair", "attendees") == listOf("ann") && guests("Dye day", "absentees") == listOf("ann") }
        assertEquals(listOf("ann"), guests("Yarn fair", "attendees"))
        assertEquals(listOf("ann"), guests("Dye day", "absentees"))
        assertEquals(emptyList<String>(), guests("Dye day", "attendees"))
    }

    /** The guests (attendees or absentees) whom the replacement counts for her event post so titled. */
    private fun guests(title: String, list: String): List<String> =
        JsonParser.parseString(read("cydador/knitting/post", ann)).asJsonObject.getAsJsonArray("posts")
            .map { it.asJsonObject }.single { it.get("title").asString == title }
            .getAsJsonObject("replySummary").getAsJsonArray(list).map { it.asJsonObject.get("alias").asString }

    /** The votes the replacement counts for an option of the Meeting day post. */
    private fun votes(option: String): Int =
        JsonParser.parseString(read("cydador/knitting/post", ann)).asJsonObject.getAsJsonArray("posts")
            .map { it.asJsonObject }.single { it.get("title").asString == "Meeting day" }
            .getAsJsonObject("replySummary").getAsJsonArray("options").map { it.asJsonObject }
            .singleOrNull { it.get("label").asString == option }?.get("count")?.asInt ?: 0
}

/** A post card's options menu on the tile home's Feed, where her persona in the padoq is not stored yet. */
@RunWith(AppRunner::class)
class FeedCardTest : AnnSignedUp() {

    @Before
    fun bobsPadoqWithHerPost() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        createPadoq("knitting", "Knitting", token("bob@example.com", "secret-pass2"))
        backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", token("ann@example.com", "secret-pass1"))
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Bring some #wool\",\"type\":\"BASIC\"}", token("ann@example.com", "secret-pass1"))
    }

    /** Her post's menu on the Feed offers Delete, which deletes it on the replacement. */
    @Test
    fun sheDeletesHerPostFromTheFeed() {
        val host = home()
        host.click("Feed")
        await(host) { it.current() is HomeFeedActivity && runCatching { it.find("Wool swap") }.isSuccess }
        fromMenu(host, "Delete")
        await(host) { runCatching { it.find("Delete this post?") }.isSuccess }
        host.click("Delete")
        val posts = { read("cydador/knitting/post", token("ann@example.com", "secret-pass1")) }
        await(host) { !posts().contains("Wool swap") }
        assertFalse(posts(), posts().contains("Wool swap"))
    }
}
