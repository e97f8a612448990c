/*
 * Applies a PlaybackFlags value to the form. Each flag enables or disables one field through the
 * fragment's set…Enabled methods. resumable decides how binding.g and binding.w respond to clicks:
 * when true, binding.g runs CategoryClickListener, binding.w loses its listener and binding.u is
 * enabled. Otherwise, both show the disabled-field message and binding.u is disabled.
 */
package app.post.event

import android.view.View
import androidx.lifecycle.Observer
import app.event.PlaybackFlags
import app.ui2.hide
import ui.clicks.setDebouncedClickListener

class EventStateObserver<T>(val fragment: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        // The cast is to a non-null type, so a null value or one of another type throws
        // ClassCastException here.
        val state = it as PlaybackFlags

        fun PostMediaEventFragment.applyUiState(state: PlaybackFlags) {
            // autoplay is passed as it is, while every other flag is compared with == true, so a
            // null flag disables its field.
            setTitleEnabled(state.autoplay)
            setLocationEnabled(state.pipAllowed == true)
            setAllowGuestsEnabled(state.castAllowed == true)
            setPaidEventEnabled(state.fullscreenAllowed == true)

            if (state.resumable == true) {
                binding.v.visibility = View.GONE
                binding.g.setOnClickListener(CategoryClickListener(this@applyUiState))
                binding.w.setOnClickListener(null)
                binding.u.isEnabled = true
            } else {
                binding.v.hide()
                binding.g.setOnClickListener(ResetClickListener(this@applyUiState))
                binding.w.setDebouncedClickListener(onClick = FragmentClickAction(this@applyUiState))
                binding.u.isEnabled = false
            }

            setRequiredInfoEnabled(state.commentable == true)
            setNumberOfSpacesEnabled(state.looping == true)
            setAllDayEnabled(state.seekAllowed == true)
        }

        fragment.applyUiState(state)
    }
}
