// Stand-in for the Google Places SDK entry point. Its client (PlacesClient) answers from the
// device's own geocoder and location, with no Places server.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    @JvmStatic
    fun initialize(context: Context, apiKey: String) {}

    @JvmStatic
    fun createClient(context: Context) = PlacesClient(context.applicationContext)
}
