/*
 * Maps active to adsEnabled, primary to groupsEnabled, secondary to groupsOrderedByMemberCount.
 */
package com.cydador.android.data.api.responses.models.configuration

import app.settings.TripleFlags

internal fun TripleFlags.toApiExploreConfiguration() = ApiExploreConfiguration(
    adsEnabled = active,
    groupsEnabled = primary,
    groupsOrderedByMemberCount = secondary,
)
