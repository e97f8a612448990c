/*
 * Drives an inline autocomplete from an EditText's text changes. Typing the trigger character
 * opens a TaggingFragment in anchorView, and later characters narrow its list. A separator,
 * backspacing before the trigger, or picking an item passes control to onInserted, which by
 * default closes it. anchorIndex remembers where the trigger sits, and the query is the trimmed
 * text between it and the cursor. The fragment's listener is this watcher, so picks come back
 * through onTagSelected and the close button through onDismiss.
 */
package app.tagging

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import app.cards.draft.CardDraft
import app.model7.Conversation
import app.ui2.show

abstract class TagAutocompleteWatcher(private val context: Context, private val fragmentManager: FragmentManager, private val anchorView: View, private val editText: EditText, private val triggerChar: Char, private val profile: CardDraft, private val extraChars: List<Char> = emptyList()): TaggingFragment.TagListener {
    private var fragment: TaggingFragment? = null
    private var anchorIndex = 0

    abstract fun createFragment(profile: CardDraft): TaggingFragment?
    open fun shouldHandle() = true

    fun onTextChanged(text: String) {
        if(!shouldHandle()) {
            if(fragment?.isAdded == true) {
                onDismiss()
            }
            return
        }
        //Dismiss once the text is blank
        if(text.isBlank()) {
            if(fragment?.isAdded == true) {
                onDismiss()
            }
            return
        }
        // position is the index of the character just typed, one before the cursor; for example,
        // cursor 6 in "hi #ka" gives 5, the 'a'.
        val position = editText.selectionStart - 1
        //Dismiss if the user backspaced to the beginning
        if(position < 0) {
            if(fragment != null) {
                onDismiss()
            }
            return
        }
        val char = text[position]
        // Only one fragment is open at a time; a trigger typed while one is open goes through the
        // branch below.
        if(char == triggerChar && fragment == null) {
            //Anchor to the position of the trigger character
            fragment = createFragment(profile)
            fragment?.let {
                it.listener = this
                fragmentManager.beginTransaction().apply {
                    addToBackStack(null)
                    replace(anchorView.id, it)
                    commit()
                }
            }
            anchorView.show()
            anchorIndex = position
        } else if(fragment != null) {
            //Evaluate the ongoing text to determine if the fragment should be dismissed
            if(position == anchorIndex) { //We're still on the anchor, no change to search expression
                return
            } else if(position < anchorIndex) {
                onInserted(null)
                return
            }
            // Letters, digits and extraChars continue the query, but comma, colon, semicolon and
            // full stop always end it, even if they are listed in extraChars.
            val validCharacter = (char.isLetterOrDigit() || extraChars.contains(char)) && char != ',' && char != ':' && char != ';' && char != '.'
            if(validCharacter) {
                //Calculate expression between the anchor and the cursor, filter models on it
                val query = extractQuery(text, position)
                fragment?.let {
                    it.adapter.visibleItems.clear()
                    it.adapter.visibleItems.addAll(it.adapter.allItems.filter { item -> when(it.adapter.mode) {
                        TaggingFragment.Mode.TAGS -> (item as String).contains(query, true)
                        TaggingFragment.Mode.PERSONA -> (item as Conversation).displayName?.contains(query, true) == true
                    }})
                    it.adapter.notifyDataSetChanged()
                }
            } else {
                // For example, anchor 3 and text "hi #ka," give the query "ka,", which is trimmed
                // of the ending ',' to "ka" before onInserted.
                val query = extractQuery(text, position)
                onInserted(query.trimEnd(*charArrayOf(char)))
            }
        }
    }

    private fun extractQuery(text: String, position: Int) = text.substring(anchorIndex + 1..position).trim()

    override fun onTagSelected(tag: String) {
        //Replace the current expression and add into the text field
        editText.text.replace(anchorIndex + 1, editText.selectionStart, "$tag ")
        editText.setSelection(anchorIndex + 2 + tag.length)
        onInserted(tag)
    }

    /**
     * Subclasses may override this to act on the finished query, which is null when the cursor
     * moved before the trigger.
     */
    open fun onInserted(query: String?) {
        onDismiss()
    }

    override fun onDismiss() {
        fragmentManager.popBackStack()
        fragment = null
        anchorView.visibility = View.GONE
    }
}
