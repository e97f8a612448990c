/*
 * Groups an optional DeferredHolder, a SyncMode layout defaulting to FULL and a visibility flag
 * defaulting to true.
 */
package app.resource

import api.SyncMode

data class ScreenState(
    val holder: DeferredHolder? = null,
    val layout: SyncMode = SyncMode.FULL,
    val visible: Boolean = true
) {
    override fun toString(): String = "██"
}
