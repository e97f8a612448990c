/*
 * Closes the ticket by submitting a CLOSED status through the given PostView.
 */
package com.cydador.android.ui.posts

import app.event.TicketStatus

class CloseDecisionAction(private val outer: PostView) : () -> Unit {
    override fun invoke() {
        outer.submitStatusUpdate(TicketStatus.CLOSED)
    }
}
