// Stand-in for the Google Places autocomplete model.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle
import java.util.UUID

class AutocompletePrediction(val placeId: String, private val primaryText: String, private val secondaryText: String) {
    /** The style, when given, spans the whole text. */
    fun getPrimaryText(style: CharacterStyle?) = styled(primaryText, style)

    fun getSecondaryText(style: CharacterStyle?) = styled(secondaryText, style)

    private fun styled(text: String, style: CharacterStyle?) = SpannableString(text).apply {
        // The real class styles only the substrings matching the query; this stub spans the whole
        // text.
        if (style != null) setSpan(style, 0, text.length, 0)
    }
}

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

enum class TypeFilter { ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS }
