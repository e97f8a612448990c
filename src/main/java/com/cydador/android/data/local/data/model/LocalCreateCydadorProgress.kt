/*
 * Holds the fields of a locally stored creation progress and maps them to and from UserDetails.
 * mapToDomain packs the location name and coordinates into a Measure and turns makeInfoPublic into
 * a createdAt date stamped at mapping time. toLocal unpacks them again, so a round trip keeps only
 * whether createdAt was set, not its value.
 */
package com.cydador.android.data.local.data.model

import forms.ChatState
import forms.Selection
import java.util.Date
import app.model14.Measure
import app.model14.UserDetails
import app.model14.Visibility
import app.questionnaire.question.Question
import app.ui3.Swatch

/**
 * Local Mapping Data model class for [UserDetails]
 */
data class LocalCreateCydadorProgress(
    var id: Long?,
    var name: String?,
    var description: String?,
    var cydadorId: String?,
    var pictureUri: String?,
    var backgroundImageUri: String?,
    var stereotype: ChatState?,
    var palette: Swatch? = null,
    var interests: List<String>?,
    var categories : List<String>? = emptyList(),
    var subcategoriesWithParent: List<Selection>? = emptyList(),
    var          minAge:
    Int?,
    var        visible:
    Boolean? = null,
    var privacyLevel: Visibility? = null,
    var makeInfoPublic: Boolean = true,
    var locationName: String?,
    var latitude: Double?,
    var longitude: Double?,
    var requiredInfo: List<Question>?,
) : LocalEntity<UserDetails> {

    /**
    * Convenience Mapping method to [UserDetails]
    */
    override fun mapToDomain(): UserDetails {
        // Copied into vals because the var properties cannot be smart-cast after the null check
        // below.
        val currentLocationName = locationName
        val currentLatitude = latitude
        // A Measure exists only when both name and latitude are present; longitude is passed as
        // max even when null, so name "X", latitude 1.0 and no longitude give Measure(min = 1.0,
        // max = null, unit = "X").
        val localMeasure =
            if (currentLocationName == null || currentLatitude == null) {
                null
            } else {
                Measure(min = currentLatitude, max = longitude, unit = currentLocationName)
            }
        // createdAt takes the current time on each call when makeInfoPublic is true, so two
        // mappings of the same entity yield different dates; false gives null.
        var joinedAt: Date? = null
        if (makeInfoPublic) joinedAt = Date()
        return UserDetails(
            id = id,
            displayName = name,
            email = description,
            phone = cydadorId,
            avatarUrl = pictureUri,
            bio = backgroundImageUri,
            status = stereotype,
            location = localMeasure,
            preferences = palette,
            tags = interests,
            roles = categories,
            items = subcategoriesWithParent,
            address = privacyLevel,
            verified = visible,
            history = requiredInfo,
            age = minAge,
            createdAt = joinedAt
        )
    }

    /**
     * Overrides the generated data-class toString, which would list every property, with a
     * constant, so no field value appears in printed output.
     */
    override fun toString(): String = "\u2588\u2588"
}

/**
 * Only the presence of createdAt (the make-info-public date) is kept; a null location leaves the name and coordinates
 * null.
 */
fun UserDetails.toLocal() = LocalCreateCydadorProgress(
            id = this.id,
            name = this.displayName,
            description = this.email,
            cydadorId = this.phone,
            pictureUri = this.avatarUrl,
            backgroundImageUri = this.bio,
            stereotype = this.status,
            palette = this.preferences,
            interests = this.tags,
            categories = this.roles,
            subcategoriesWithParent = this.items,
            latitude = this.location?.min,
            longitude = this.location?.max,
            privacyLevel = this.address,
            visible = this.verified,
            requiredInfo = this.history,
            minAge = this.age,
            makeInfoPublic = this.createdAt != null,
            locationName = this.location?.unit
)
