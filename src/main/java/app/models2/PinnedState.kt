/*
 * Holds one non-null pinned flag, read from the JSON key isPinned.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class PinnedState(
    @SerializedName("isPinned") val pinned: Boolean
)
