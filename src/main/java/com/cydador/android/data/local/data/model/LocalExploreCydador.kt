package com.cydador.android.data.local.data.model

import app.model14.Measure
import app.ui3.Swatch
import forms.Record
import forms.Selection
import ok.Layout

data class LocalExploreCydador(
    var id: String?,
    var uri: String?,
    var name: String?,
    var type: String?,
    var palette: Swatch?,
    var description: String? = null,
    var interests: List<String>? = emptyList(),
    var locationName: String?,
    var location: LocalCoordinates? = null,
    var avatarUrl: String? = null,
    var sponsored: Boolean = false,
    var pending: Boolean,
    var memberCount: Int? = null,
    var isVerified: Boolean,

    val categories: List<String>?,
    val subcategories: List<Selection>?
) {
    /**
     * Coordinates become a Measure with latitude in min, longitude in max and the place name as
     * unit. It is built only when both location and locationName are set, so coordinates without a
     * name give a null source. memberCount is not passed on.
     */
    fun toDomain() = Record(
        key = uri,
        title = name,
        summary = id,
        subtitle = type,
        owner = palette,
        description = description,
        labels = interests,

        source = if (location != null && locationName != null) Measure(
            min = location!!.latitude,
            max = location!!.longitude,
            unit = locationName!!
        ) else null,
        location = avatarUrl,
        pinned = sponsored,
        hidden = pending,
        layout = Layout(null, null, null, true, null),


        aliases = categories,
        links = subcategories,

        badges = null,
        verified = isVerified
    )

    /**
     * Returns a fixed string, so no field values appear when the object is printed.
     */
    override fun toString(): String {
        return "██"
    }
}
