package app.tracking.om

import com.giphy.sdk.core.models.Media

// Describes the media as its response id and its media id.
internal fun Media.describe() = "${userDictionary?.get("rk") ?: ""}-$id"
