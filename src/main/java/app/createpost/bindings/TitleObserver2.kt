package app.createpost.bindings

import androidx.lifecycle.Observer

internal class TitleObserver2(private val fragment: CreatePostFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Every currency code is passed straight to the fragment; null asks for nothing.
        fragment.showMissingWalletDialog(value ?: return)
    }
}
