/*
 * Checks that a signed-in member can act on poll cards in her padoq's posts tab: answer a survey,
 * rate a rate poll, tick a checklist and vote, and open a survey's responses or a closed vote's
 * results. Each test first creates its poll on the backend with her token, then opens the card
 * through card() and drives the card's own views by id. Results are checked by reading her replies
 * back from the backend through answers(), or by what the screen shows. Because find throws when a
 * text is absent, runCatching turns each lookup into a true or false condition for await.
 */
package app.posts.actions

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.herPadoqsPosts
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.posts.PostView
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.survey.SurveySummaryActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** A poll's card in her padoq's posts: she answers a survey's questions and rates a rate poll there. */
@RunWith(AppRunner::class)
class PostPollCardTest : AnnSignedUp() {

    /**
     * Her token, set before each test and passed to every backend request and read in the file,
     * including those made in answers().
     */
    private var ann: String? = null

    @Before
    fun herPadoq() {
        ann = token("ann@example.com", "secret-pass1")
        // Every post path below names this padoq, so it must exist before any test posts to it.
        createPadoq("knitting", "Knitting", ann)
    }

    /** Her post of this title in her padoq's posts tab, reached from My groups: its card. */
    private fun card(title: String): Pair<AppHost, PostView> {
        // Returns the host on her padoq's posts tab with the post of this title on screen.
        val host = herPadoqsPosts(title)
        // find returns the view holding the title text; walking up its parents until a PostView
        // gives the whole card, so lookups by id stay inside that card. If no parent is a
        // PostView, the cast of a missing parent throws.
        var card: View = host.find(title)
        while (card !is PostView) card = card.parent as View
        return host to card
    }

    /** Her survey's card asks its question; her answer, submitted, reaches the replacement as her reply. */
    @Test
    fun sheAnswersHerSurveyFromItsCard() {
        // A survey with one question, which the card shows with an answer field.
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"The Sunday walk\",\"type\":\"SURVEY\"," +
            "\"structuredContent\":{\"type\":\"SurveyPayload\",\"questions\":[{\"type\":\"InfoItem\",\"label\":\"What did you like?\"}]}}", ann)
        val (host, card) = card("The Sunday walk")
        // The card fills in asynchronously, so the question's text is waited for before the answer
        // field is reached through its parent.
        await(host) { runCatching { it.find("What did you like?") }.isSuccess }
        (host.find("What did you like?").parent as View).findViewById<TextView>(R.id.et_lpisq_answer)!!.setText("The hills")
        // The submit button is looked up on the card, not on the whole screen.
        card.findViewById<View>(R.id.btn_lpis_submit)!!.performClick()
        host.idle()
        // The submitted reply reaches the backend later than the click, so its answers are polled
        // until one is there.
        await(host) { answers("The Sunday walk").isNotEmpty() }
        // single() also checks that exactly one answer was stored; for a survey the answer is the
        // text she typed.
        assertEquals("The hills", answers("The Sunday walk").single().get("answer").asString)
    }

    /** Her rate poll's card takes her stars; submitted, they reach the replacement as her rating. */
    @Test
    fun sheRatesHerRatePollFromItsCard() {
        // A rate poll has one option rather than questions; answers() reads that option.
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"How was the walk?\",\"type\":\"VOTE\"," +
            "\"structuredContent\":{\"type\":\"RatingPayload\",\"option\":{\"type\":\"ChoiceInfoItem\",\"label\":\"Out of five\"}}}", ann)
        val (host, card) = card("How was the walk?")
        // The rating view only becomes visible once the card has loaded the poll.
        await(host) { card.findViewById<View>(R.id.priv_lpv_rate)!!.visibility == View.VISIBLE }
        // Setting the rating directly stands for her tapping four stars.
        card.findViewById<RatingBar>(R.id.rb_lpir_rates)!!.rating = 4f
        card.findViewById<View>(R.id.btn_lpair_submit)!!.performClick()
        host.idle()
        await(host) { answers("How was the walk?").isNotEmpty() }
        // The rating is stored as the number 4, so it is read with asInt.
        assertEquals(4, answers("How was the walk?").single().get("answer").asInt)
    }

    /** Bob has answered her survey: its details (a tap on its card) offer its responses, which list his answer to its question. */
    @Test
    fun herSurveysResponsesOpenFromItsDetails() {
        // Bob needs his own account and token to reply as himself.
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val bob = token("bob@example.com", "secret-pass2")
        // Creates bob's persona in the knitting padoq, with an empty body.
        backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", bob)
        // The created post is parsed for its id and version, which the reply path needs.
        val post = JsonParser.parseString(backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"The Sunday walk\",\"type\":\"SURVEY\",\"structuredContent\":{\"type\":\"SurveyPayload\"," +
            "\"questions\":[{\"type\":\"InfoItem\",\"label\":\"What did you like?\"}]}}", ann)).asJsonObject
        // Bob's reply is a SURVEY_RS whose single question carries his answer, the text the
        // responses screen is expected to list.
        backend.Accounts.send("POST", "cydador/knitting/post/${post.get("id").asString}/version/${post.get("version").asInt}/reply",
            backend.Accounts.JSON, "{\"type\":\"SURVEY_RS\",\"structuredContent\":{\"type\":\"SurveyPayload\",\"questions\":" +
            "[{\"type\":\"InfoItem\",\"label\":\"What did you like?\",\"answer\":\"The hills\"}]}}", bob)
        val (host, card) = card("The Sunday walk")
        // A tap on the card opens the post's details.
        card.performClick()
        host.idle()
        // The details fetch the post again, with its summary.
        await(host) { (it.current() as? PostDetailsActivity)?.binding?.postView?.findViewById<View>(R.id.btn_lpis_main_action)?.isShown == true }
        (host.current() as PostDetailsActivity).binding.postView.findViewById<View>(R.id.btn_lpis_main_action)!!.performClick()
        host.idle()
        // The main action leads to the survey summary, which lists the survey's questions.
        await(host) { it.current() is SurveySummaryActivity && runCatching { it.find("What did you like?") }.isSuccess }
        // Tapping the question lists the answers given to it.
        host.click("What did you like?")
        await(host) { runCatching { it.find("The hills") }.isSuccess }
        // find throws if "bob" is not shown, so this line checks that his name is listed with his
        // answer.
        host.find("bob")
    }

    /** Her checklist vote's card: the two items she ticks, voted, are her answer on the replacement. */
    @Test
    fun sheVotesOnHerChecklistFromItsCard() {
        // A checklist vote: ChoicesInfoItem allows several of its three options.
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"What to bring\",\"type\":\"VOTE\"," +
            "\"structuredContent\":{\"type\":\"VotePayload\",\"option\":{\"type\":\"ChoicesInfoItem\",\"label\":\"Pick any\"," +
            "\"options\":[\"Wool\",\"Needles\",\"Tea\"]}}}", ann)
        val (host, card) = card("What to bring")
        // Tea is the last option, so once it is shown all three rows are there.
        await(host) { runCatching { it.find("Tea") }.isSuccess }
        // Each option is ticked by clicking the background view in the row that holds its label.
        for (item in listOf("Wool", "Tea")) (host.find(item).parent as View).findViewById<View>(R.id.background)!!.performClick()
        card.findViewById<View>(R.id.submit)!!.performClick()
        host.idle()
        await(host) { answers("What to bring").isNotEmpty() }
        // The answer is an array, and the comparison also checks that it keeps the order Wool,
        // Tea.
        assertEquals(listOf("Wool", "Tea"), answers("What to bring").single().getAsJsonArray("answer").map { it.asString })
    }

    /** Her vote of two options: she votes for one from its card, which then reads 100% for it (the bar full) and 0% for the other. */
    @Test
    fun herVoteForOneOfTwoOptionsReads100PerCent() {
        // A single-choice vote with two options, so one vote gives 100% and 0%.
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Meeting day\",\"type\":\"VOTE\"," +
            "\"structuredContent\":{\"type\":\"VotePayload\",\"option\":{\"type\":\"ChoiceInfoItem\",\"label\":\"Which day?\"," +
            "\"options\":[\"Saturday\",\"Sunday\"]}}}", ann)
        val (host, card) = card("Meeting day")
        await(host) { runCatching { it.find("Sunday") }.isSuccess }
        (host.find("Saturday").parent as View).findViewById<View>(R.id.background)!!.performClick()
        card.findViewById<View>(R.id.submit)!!.performClick()
        host.idle()
        // A row is the parent of the view showing an option's label.
        val row = { option: String -> host.find(option).parent as View }
        // Percentages only show once her vote is in, so the test waits for them.
        await(host) { row("Saturday").findViewById<TextView>(R.id.percentage_value)?.isShown == true }
        assertEquals("100%", row("Saturday").findViewById<TextView>(R.id.percentage_value)!!.text.toString())
        // 10000 is the highest drawable level, so the percentage bar is full for 100%.
        assertEquals(10000, row("Saturday").findViewById<View>(R.id.percentage_indicator)!!.background.level)
        assertEquals("0%", row("Sunday").findViewById<TextView>(R.id.percentage_value)!!.text.toString())
    }

    /** Her vote, closed, offers its results on its card: "see results" shows its options. */
    @Test
    fun aClosedVotesCardShowsItsResults() {
        // The created post's id and version are needed for the status path below.
        val post = JsonParser.parseString(backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Meeting day\",\"type\":\"VOTE\",\"structuredContent\":{\"type\":\"VotePayload\",\"option\":" +
            "{\"type\":\"ChoiceInfoItem\",\"label\":\"Which day?\",\"options\":[\"Saturday\",\"Sunday\"]}}}", ann)).asJsonObject
        // Closing the vote turns the card's submit button into a "see results" button.
        backend.Accounts.send("POST", "cydador/knitting/post/${post.get("id").asString}/version/${post.get("version").asInt}/status",
            backend.Accounts.JSON, "{\"status\":\"CLOSED\"}", ann)
        val (host, card) = card("Meeting day")
        val results = card.findViewById<TextView>(R.id.submit)!!
        // The expected text is read from the app's own string resource.
        await(host) { results.isShown && results.text == host.current()!!.getString(R.string.post_poll_vote_closed_see_results) }
        // While closed, the card shows no options until results are asked for.
        assertFalse(runCatching { host.find("Saturday") }.isSuccess)
        results.performClick()
        host.idle()
        await(host) { runCatching { it.find("Saturday") }.isSuccess }
        host.find("Sunday")
    }

    /** The answers of her replies to her post of this title on the replacement. */
    private fun answers(title: String): List<JsonObject> {
        // single fails if no post, or more than one post, has this title.
        val post = JsonParser.parseString(read("cydador/knitting/post", ann)).asJsonObject.getAsJsonArray("posts")
            .map { it.asJsonObject }.single { it.get("title").asString == title }
        // Her replies to that post, at its current version.
        val replies = JsonParser.parseString(read("cydador/knitting/post/${post.get("id").asString}/version/${post.get("version").asInt}/reply", ann))
        // A survey reply yields one object per question; a vote or rating reply has no questions
        // and yields its single option. Both carry an answer field, so one survey reply to a
        // one-question survey gives one object.
        return replies.asJsonObject.getAsJsonArray("posts").map { it.asJsonObject.getAsJsonObject("structuredContent") }
            .flatMap { c -> c.getAsJsonArray("questions")?.map { it.asJsonObject } ?: listOf(c.getAsJsonObject("option")) }
    }
}
