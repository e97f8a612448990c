package app.explore2

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R

/**
 * Invoke this to update to the UI layer to reflect a min error.
 */
internal class MinCharactersErrorObserver(val fragment: ExploreFragment) : Observer<Int?> {
    override fun onChanged(minCharacters: Int?) {
        // Null is skipped; otherwise the minimum is formatted into the message. Nothing shows once
        // the fragment is detached.
        if (minCharacters != null) {
            val errorMessage = fragment.getString(R.string.explore_search_min_characters_validation_error,
                    minCharacters)
            fragment.context?.let { RedSnackbarMessage(errorMessage).invoke(it) }
        }
    }
}
