package com.cydador.android.data.local.data.model

import app.model14.Measure
import app.ui3.Swatch
import forms.Record
import forms.Selection
import ok.Layout

data class LocalExploreCydadorWithGroupResult(
    var id: String?,
    var uri: String?,
    var name: String?,
    var type: String?,
    var palette: Swatch?,
    var description: String? = null,
    var interests: List<String>? = emptyList(),
    var exploreGroup: String?,
    var locationName: String?,
    var location: LocalCoordinates? = null,
    var avatarUrl: String? = null,
    var sponsored: Boolean = false,
    var pending: Boolean,
    var memberCount: Int? = null,
    var isVerified: Boolean,
    val categories: List<String>?,
    val subcategories: List<Selection>?
) : LocalEntity<Record> {
    /**
     * exploreGroup fills category and pending fills hidden. The layout is always a fixed
     * Layout, and badges is always null.
     */
    override fun mapToDomain(): Record {
        return Record(
            summary = id,
            title = name,
            key = uri,
            subtitle = type,
            owner = palette,
            description = description,
            labels = interests,
            location = avatarUrl,
            pinned = sponsored,
            category = exploreGroup,
            hidden = pending,
            layout = Layout(null, null, null, true, null),
            priority = memberCount,
            badges = null,
            verified = isVerified,
            source = locationName?.let {
                // Measure is built only when both locationName and location are set.
                location?.let { loc ->
                    Measure(
                        loc.latitude,
                        loc.longitude,
                        it
                    )
                }
            },
            aliases = categories,
            links = subcategories
        )
    }

    /**
     * Arguments are positional, so their order must match the LocalExploreCydador constructor.
     * exploreGroup is not carried over.
     */
    fun mapToStorable(): LocalExploreCydador {
        return LocalExploreCydador(
            id,
            uri,
            name,
            type,
            palette,
            description,
            interests,
            locationName,
            location,
            avatarUrl,
            sponsored,
            pending,
            memberCount,
            isVerified,
            categories,
            subcategories
        )
    }
}
