/*
 * Sets up a tag autocomplete watcher on an EditText, triggered by '@', with the card draft and a
 * list of five punctuation characters passed to the parent. Its fragment factory builds a
 * persona-mode TaggingFragment that carries the draft.
 */
package app.picker3

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import app.cards.draft.CardDraft
import app.mapper.Mappers
import app.tagging.TagAutocompleteWatcher
import app.tagging.TaggingFragment

class SuggestionPicker(
    context: Context,
    fragmentManager: FragmentManager,
    root: View,
    editText: EditText,
    draft: CardDraft
) : TagAutocompleteWatcher(
    context,
    fragmentManager,
    root,
    editText,
    '@',
    draft,
    Mappers.listOfOrEmpty('-', '_', ' ', '(', ')')
) {
    /**
     * The argument keys "cydador" and "mode" have to match the keys TaggingFragment reads.
     */
    override fun createFragment(draft: CardDraft): TaggingFragment {
        // Each call builds a new fragment with its own arguments Bundle.
        return TaggingFragment().apply {
            arguments = Bundle().apply {
                // putParcelable requires CardDraft to be Parcelable.
                putParcelable("cydador", draft)
                // The mode is stored as a Serializable enum value, so it must be read back with
                // the same key and type.
                putSerializable("mode", TaggingFragment.Mode.PERSONA)
            }
        }
    }
}
