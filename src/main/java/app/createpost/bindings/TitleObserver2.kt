package app.createpost.bindings

import androidx.lifecycle.Observer

internal class TitleObserver2(private val fragment: CreatePostFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Every emitted value, null included, is passed straight to the fragment.
        fragment.showMissingWalletDialog(value)
    }
}
