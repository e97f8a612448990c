package com.cydador.android.data.api.responses.models.configuration

import com.cydador.android.data.local.data.model.configuration.LocalMyProfileConfiguration
import app.settings.TripleStateFlags as Lineup
import wb.b_2

data class ApiMyProfileConfiguration(
    @b_2("showPosts")
    val showPosts: Boolean,
    @b_2("showCalendar")
    val showCalendar: Boolean,
    @b_2("useUsernameAsTitle")
    val useUsernameAsTitle: Boolean,
) {
    /**
     * Three Booleans are passed by position; reordering still compiles but mixes up showPosts,
     * showCalendar and useUsernameAsTitle.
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
