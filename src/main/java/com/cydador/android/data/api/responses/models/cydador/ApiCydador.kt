package com.cydador.android.data.api.responses.models.cydador

import com.cydador.android.data.local.data.model.LocalCoordinates
import com.cydador.android.data.local.data.model.cydador.LocalCydador
import com.cydador.android.data.local.data.model.cydador.menu.LocalCydadorTileMenu
import forms.Record
import app.models2.NamedLocation
import app.model14.Measure
import app.ui3.Swatch
import ok.Layout
import com.google.gson.annotations.SerializedName

/**
 * Response model for a cydador. Printing an instance never shows its field values (see toString).
 */
data class ApiCydador(
    @SerializedName("name") val id: String?,
    @SerializedName("title") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("colour") val colour: Swatch?,
    @SerializedName("description") var description: String? = null,
    @SerializedName("uri") var uri: String?,
    @SerializedName("sponsored") val sponsored: Boolean = false,
    @SerializedName("pending") val pending: Boolean = true,
    @SerializedName("imageUri") val imageUri: String? = null,
    @SerializedName("location") val location: NamedLocation? = null,
    @SerializedName("interests") val interests: List<String>?,
    @SerializedName("categories") val categories: List<String>?,
    @SerializedName("subcategories") val subcategoryWithParents: List<ApiCydadorSubcategoryWithParent>?,
    @SerializedName("memberCount") val memberCount: Int? = null,
    @SerializedName("exploreGroup") val exploreGroup: String? = null,
    @SerializedName("official") val official: Boolean = false,
    @SerializedName("autoAlias") val autoAlias: Boolean? = null,
    @SerializedName("verified") val isVerified: Boolean = false,
) {
    /**
     * The JSON name feeds id and the JSON title feeds name, so Record.summary carries the JSON
     * name value and Record.title carries the title.
     */
    fun toDomain(): Record {
        // Latitude lands in min, longitude in max and the location name in unit, so a location
        // named Park at 51.5, -0.1 gives Measure(51.5, -0.1, Park). Without a location the source
        // is null, and a location without coordinates still keeps its name with null bounds.
        val measure = location?.let {
            Measure(
                min = it.coordinates?.latitude,
                max = it.coordinates?.longitude,
                unit = it.name
            )
        }

        // A null subcategoryWithParents gives null links, whereas toLocal returns null for the same
        // input. Layout is never read from the response; every record gets the same fixed arguments.
        return Record(
            summary = this.id,
            title = this.name,
            subtitle = this.type,
            owner = this.colour,
            description = this.description,
            key = this.uri,
            pinned = this.sponsored,
            location = this.imageUri,
            labels = this.interests,
            hidden = this.pending,
            priority = this.memberCount,
            readOnly = this.official,
            layout = Layout(null, null, null, true, null),
            featured = this.autoAlias,
            exported = this.isVerified,
            aliases = this.categories,
            links = this.subcategoryWithParents?.toDomainCydadorSubcategories(),
            source = measure
        )
    }

    // Returns null when the cydador cannot be mapped to its local form.
    fun toLocal(): LocalCydador? {
        // Each !! throws NullPointerException on a missing value, and the catch turns that into
        // null. For example, interests missing from the JSON yields no LocalCydador at all, even
        // when every other field is set.
        return try {
            LocalCydador(
                id = this.id!!,
                name = this.name!!,
                type = this.type!!,
                palette = this.colour!!,
                uri = this.uri!!,
                description = this.description,
                avatarUrl = this.imageUri,
                sponsored = this.sponsored,
                locationName = this.location?.name,
                location = this.location?.coordinates?.let {
                    // Coordinates are optional here, so locationName can be set while location
                    // stays null.
                    LocalCoordinates(
                        latitude = it.latitude,
                        longitude = it.longitude,
                    )
                },
                interests = this.interests!!,
                categories = this.categories!!,
                subcategories = this.subcategoryWithParents!!.toDomainCydadorSubcategories(),
                pending = this.pending,
                memberCount = this.memberCount,
                official = this.official,
                tileMenu = LocalCydadorTileMenu(null, null, null, true, null),
                autoAlias = this.autoAlias,
                isVerified = this.isVerified,
                allowGuests = false,
                clientAttributesJson = "{}"
            )
        } catch (e: Exception) {
            // The exception is dropped, so callers cannot tell which field was absent.
            null
        }
    }

    /**
     * equals and hashCode remain the generated ones over all constructor fields, and only the text
     * form is fixed.
     */
    override fun toString(): String = "\u2588\u2588"
}
