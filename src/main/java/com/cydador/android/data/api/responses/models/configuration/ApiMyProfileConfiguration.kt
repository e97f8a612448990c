/*
 * Holds the profile display flags from JSON and copies all three booleans, in declaration order,
 * into either Lineup or LocalMyProfileConfiguration. No value is changed on the way.
 */
package com.cydador.android.data.api.responses.models.configuration

import com.cydador.android.data.local.data.model.configuration.LocalMyProfileConfiguration
import app.settings.TripleStateFlags as Lineup
import com.google.gson.annotations.SerializedName

data class ApiMyProfileConfiguration(
    @SerializedName("showPosts")
    val showPosts: Boolean,
    @SerializedName("showCalendar")
    val showCalendar: Boolean,
    @SerializedName("useUsernameAsTitle")
    val useUsernameAsTitle: Boolean,
) {
    /**
     * The arguments are positional, so Lineup receives showPosts, showCalendar and
     * useUsernameAsTitle as its first, second and third values.
     */
    internal fun toDomainMyProfileConfiguration(): Lineup =
        Lineup(showPosts, showCalendar, useUsernameAsTitle)

    internal fun toLocalMyProfileConfiguration(): LocalMyProfileConfiguration =
        LocalMyProfileConfiguration(showPosts, showCalendar, useUsernameAsTitle)

    // Masks the contents so they don't end up in logs
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
