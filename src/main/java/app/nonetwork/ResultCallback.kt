/*
 * Activity result callback that ignores the result, runs onAccepted, then clears the shared
 * granted flag.
 */
package app.nonetwork

import androidx.activity.result.ActivityResultCallback

class ResultCallback<O> internal constructor(
    private val state: GroupingState,
    private val onAccepted: () -> Unit
) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        onAccepted()
        state.granted = false
    }
}
