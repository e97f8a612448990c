/*
 * Opens the previous orders screen directly with a Configuration extra, then checks what it lists
 * and how it fails. open builds that extra from the padoq name, post id, persona, title, default
 * palette and GBP. The first test creates a payment request with complex pricing, pays it twice
 * and comments once. It then reads each order row's total, the newest order's first product and
 * the older order's status. The second test opens an unknown post id and expects an error dialog
 * whose OK finishes the activity.
 */
package com.cydador.android.ui.posts.details.paymentrequest.previous

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import backend.Accounts
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner
import java.util.Currency

/**
 * A member's previous orders on a payment request post, opened with the configuration that the
 * payment request's details (PreviousOrdersVisibilityObserver) hands on: her payments to the post,
 * newest first, each with its products and total; a list that cannot be had closes the screen.
 */
@RunWith(AppRunner::class)
class PreviousOrdersTest : AnnSignedUp() {

    /**
     * persona is nullable because the failure test opens an unknown post with no persona.
     */
    private fun open(host: AppHost, postId: String, persona: String?) = host.start(
        Intent(host.current(), PreviousOrdersActivity::class.java).putExtra(
            "arg.previousorders.configuration",
            PreviousOrdersActivity.Configuration("knitting", postId, persona, "Club kit", ColorPalette.DEFAULT, Currency.getInstance("GBP"))
        )
    )

    @Test
    fun herPaymentsShowAsOrdersNewestFirstWithTheirProducts() {
        val host = home()
        val token = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", token)
        val post = Accounts.send("POST", "cydador/knitting/post", Accounts.JSON, "{\"type\":\"PAYMENT_RQ\",\"title\":\"Club kit\"," +
            "\"structuredContent\":{\"currencyCode\":\"GBP\",\"pricingType\":\"COMPLEX\",\"productPricing\":[{\"name\":\"Scarf\",\"amount\":500}," +
            "{\"name\":\"Hat\",\"amount\":250}]}}", token)
        val postId = JsonParser.parseString(post).asJsonObject["id"].asString
        fun reply(body: String) = JsonParser.parseString(
            Accounts.send("POST", "cydador/knitting/post/$postId/version/1/reply", Accounts.JSON, body, token)
        ).asJsonObject
        // pay posts a PAYMENT_RS reply that refers to version 1 of the post, with the given
        // product lines and total in minor units. Example: two scarves at 500 total 1000, which
        // the screen shows as £10.00.
        fun pay(products: String, amount: Int) = reply("{\"type\":\"PAYMENT_RS\",\"refersTo\":\"$postId\",\"refersToVersion\":1," +
            "\"structuredContent\":{\"amount\":$amount,\"currencyCode\":\"GBP\",\"pricingType\":\"COMPLEX\",\"productPricing\":[$products]}}")
        // The first payment's authorId is Ann's persona on this padoq, the persona the screen is
        // opened for.
        val persona = pay("{\"name\":\"Scarf\",\"amount\":500,\"quantity\":2}", 1000)["authorId"].asString
        // The short pause keeps the two payments' creation times apart, so the newest-first order
        // has a single answer.
        Thread.sleep(20)
        pay("{\"name\":\"Hat\",\"amount\":250,\"productCode\":\"H-1\",\"quantity\":1}", 250)
        // A comment is a reply too, but no order.
        reply("{\"type\":\"COMMENT\",\"text\":\"Paid twice\"}")

        open(host, postId, persona)
        val screen = host.current()
        val list = screen.findViewById<RecyclerView>(R.id.rv_apo_orders)!!
        // Rows bind asynchronously, so wait until the list has children before reading them.
        await(host) { list.childCount > 0 }
        fun text(row: android.view.View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()
        val totals = (0 until list.childCount).map { text(list.getChildAt(it), R.id.total_cost) }
        // Newest first: the 250 hat payment as £2.50, then the 1000 scarf payment as £10.00, each
        // wrapped in the order-cost string.
        assertEquals(
            listOf("£2.50", "£10.00").map { screen.getString(R.string.cydador_create_post_money_request_payment_type_order_cost, it) },
            totals
        )
        // The first product row of the newest order is the hat, whose product code H-1 shows
        // through the inventory format string.
        val newest = list.getChildAt(0).findViewById<RecyclerView>(R.id.products)!!.getChildAt(0)
        assertEquals("Hat", text(newest, R.id.title))
        assertEquals(screen.getString(R.string.cydador_create_post_money_request_payment_type_product_inventory_format, "H-1"),
            text(newest, R.id.inventory_id))
        // Nothing is paid on this server: each payment reply stays open, a failed order.
        assertEquals(screen.getString(R.string.post_payment_previous_orders_status_failed), text(list.getChildAt(1), R.id.status))
    }

    @Test
    fun ordersThatCannotBeHadShowAnErrorThatClosesTheScreen() {
        val host = home()
        createPadoq("knitting", "Knitting", token("ann@example.com", "secret-pass1"))
        open(host, "no-such-post", null)
        val screen = host.current()
        // Loading orders for an unknown post fails, so wait for the error dialog.
        await(host) { host.dialog() != null }
        host.find(screen.getString(R.string.error_try_again))
        host.click(screen.getString(R.string.ok))
        // Clicking OK on the error dialog finishes the screen.
        assertTrue(screen.isFinishing)
    }
}
