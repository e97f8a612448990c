package app.createpost.bindings

import androidx.lifecycle.Observer
import app.event.PlaybackFlags
import ui.clicks.setDebouncedClickListener
import com.cydador.android.ui.createpost.CreatePostActivity

/** Attaches the configuration-gated click handler to the post button whenever the post
 *  configuration changes. */
internal class PostConfigObserver(val activity: CreatePostActivity) : Observer<PlaybackFlags> {
    /**
     * Each change installs a new handler holding the latest flags. The handler reaches the
     * activity through this observer.
     */
    override fun onChanged(config: PlaybackFlags) {
        activity.binding.publishButton
            .setDebouncedClickListener(onClick = PublishClickHandler(this, config))
    }
}
