/*
 * Opens the booking's fare-rules note as a URL in a custom tab tinted with the booking origin's
 * palette. The cast requires fareRules to be a ChoiceResultItem.
 */
package com.cydador.android.ui.posts

import android.net.Uri
import android.view.View
import app.booking2.Booking
import app.model13.ChoiceResult
import app.links.CustomTabs

class LinkClickHandler(private val booking: Booking) : (View) -> Unit {
    override fun invoke(view: View) {
        CustomTabs.launchWithColorRes(view.context, Uri.parse((booking.fareRules as ChoiceResult.ChoiceResultItem).note), booking.origin.palette)
    }
}
