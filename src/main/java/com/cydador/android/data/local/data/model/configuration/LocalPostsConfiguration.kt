/*
 * Holds stored post settings for anonymous reactions, the role-payment minimum amount and video
 * sound, and maps them in order to CountedFlags.
 */
package com.cydador.android.data.local.data.model.configuration

import app.settings.CountedFlags

data class LocalPostsConfiguration(
    val anonymousLikesEnabled: Boolean,
    val anonymousDislikesEnabled: Boolean,
    val paymentTriggerAddRoleMinAmount: Int?,
    val videosStartWithSoundOn: Boolean,
) {
    override fun toString(): String =
        "\u2588\u2588"

    /**
     * The nullable minimum amount is passed through unchanged, null included.
     */
    internal fun toDomainPostsConfiguration(): CountedFlags =
        CountedFlags(anonymousLikesEnabled,
                     anonymousDislikesEnabled,
                     paymentTriggerAddRoleMinAmount,
                     videosStartWithSoundOn)
}
