package com.cydador.android.ui.main.me.posts.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adminposts.AdminPostsFragment
import com.cydador.android.ui.main.me.MeActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.pickPadoq
import com.cydador.android.ui.main.me.account.token
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import posts.AllPostsFragment
import start.AppHost
import start.AppRunner

/**
 * Logs Ann in; the home menu's profile tile (a deployment's USER_PROFILE tile) opens Me, whose My posts row opens the
 * padoq selection; the padoq so titled opens her posts there, which show the post so titled.
 */
internal fun myPosts(padoq: String, title: String): AppHost {
    backend.BackendServer.addHomeTile("Me", "USER_PROFILE", "{}")
    val host = home()
    host.click("Me")
    await(host) { it.current() is MeActivity && runCatching { it.find("My posts") }.isSuccess }
    host.click("My posts")
    await(host) { runCatching { it.find(padoq) }.isSuccess }
    pickPadoq(host, padoq)
    await(host) { it.current() is CydadorPostsViewActivity && runCatching { it.find(title) }.isSuccess }
    host.find(title)
    return host
}

/** A member's posts in a padoq, from Me's My posts: all of hers, and on the admin tab those she made as its admin. */
@RunWith(AppRunner::class)
class PadoqPostsTest : AnnSignedUp() {

    @Before
    fun signUpBob() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    }

    @Test
    fun herPostsShowOnTheAllTabAndHerAdminPostOnTheAdminTab() {
        val ann = token("ann@example.com", "secret-pass1")
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("knitting", "Knitting", ann)
        backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", bob)
        backend.Accounts.send("POST", "cydador/knitting/post?role=admin", backend.Accounts.JSON, "{\"title\":\"Wool swap\",\"text\":\"Bring some wool\",\"type\":\"BASIC\"}", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Needle sizes\",\"text\":\"Which?\",\"type\":\"BASIC\"}", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Pattern club\",\"text\":\"Thursdays\",\"type\":\"BASIC\"}", bob)
        val host = myPosts("Knitting", "Wool swap")
        // The titles of the three posts that a page of the screen lists.
        val page = { type: Class<out Fragment> ->
            titles((host.current() as CydadorPostsViewActivity).supportFragmentManager.fragments.single(type::isInstance).requireView())
                .filter { it in listOf("Wool swap", "Needle sizes", "Pattern club") }.sorted()
        }
        await(host) { page(AllPostsFragment::class.java).size == 2 }
        // Another member's post is not hers.
        assertEquals(listOf("Needle sizes", "Wool swap"), page(AllPostsFragment::class.java))
        host.click("Account posts section admin only")
        await(host) { page(AdminPostsFragment::class.java).isNotEmpty() }
        assertEquals(listOf("Wool swap"), page(AdminPostsFragment::class.java))
    }

    /** The texts that the view and those inside it show. */
    private fun titles(view: View): List<String> =
        (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { titles(g.getChildAt(it)) } } ?: emptyList())
}
