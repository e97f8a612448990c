/*
 * Carries the post settings that Gson reads from JSON. It copies all four values, in field order,
 * into either the domain CountedFlags or the stored LocalPostsConfiguration.
 */
package com.cydador.android.data.api.responses.models.configuration

import com.google.gson.annotations.SerializedName
import com.cydador.android.data.local.data.model.configuration.LocalPostsConfiguration
import app.settings.CountedFlags

data class ApiPostsConfiguration(@SerializedName("anonymousLikesEnabled") val anonymousLikesEnabled: Boolean,
                                 @SerializedName("anonymousDislikesEnabled") val anonymousDislikesEnabled: Boolean,
                                 @SerializedName("paymentTriggerAddRoleMinAmount") val paymentTriggerAddRoleMinAmount: Int?,
                                 @SerializedName("videosStartWithSoundOn") val videosStartWithSoundOn: Boolean) {
    internal fun toDomainPostsConfiguration(): CountedFlags =
        CountedFlags(anonymousLikesEnabled, anonymousDislikesEnabled, paymentTriggerAddRoleMinAmount, videosStartWithSoundOn)

    internal fun toLocalPostsConfiguration(): LocalPostsConfiguration =
        LocalPostsConfiguration(anonymousLikesEnabled, anonymousDislikesEnabled, paymentTriggerAddRoleMinAmount, videosStartWithSoundOn)

    /**
     * A fixed string hides all field values when an instance is printed.
     */
    override fun toString(): String = "\u2588\u2588"
}
