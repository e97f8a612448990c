/*
 * Holds stored profile display flags and maps them, in declaration order, to TripleStateFlags.
 */
package com.cydador.android.data.local.data.model.configuration

import app.settings.TripleStateFlags

data class LocalMyProfileConfiguration(
    val showPosts: Boolean,
    val showCalender: Boolean,
    val useUsernameAsTitle: Boolean,
) {
    /**
     * Returns constant text instead of the field values.
     */
    override fun toString(): String =
        "\u2588\u2588"

    internal fun toDomainMyProfileConfiguration(): TripleStateFlags =
        TripleStateFlags(showPosts, showCalender, useUsernameAsTitle)
}
