/*
 * Tag autocomplete for a post draft, built on TagAutocompleteWatcher with '#' and the draft. A
 * picked tag goes through a confirm dialog when new tags are allowed and the tag is new, with
 * TagConfirmListener as the positive action and DismissDialogListener as the negative one.
 * Otherwise the tag goes straight to appendTag, which keeps the chosen tags in
 * viewModel.mutableOptions and always writes a new list.
 */
package app.post.tags

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import app.cards.draft.CardDraft
import app.tagging.TaggingFragment
import app.tagging.TagAutocompleteWatcher
import com.cydador.android.ui.createpost.PostDataViewModel
import com.vitastudent.my.R
import d3.g_2
import reactive.RemoteFetcher
import java.util.Collections

class TagEditorView(val context: Context, fragmentManager: FragmentManager, container: View, autoCompleteTextView: EditText, val profile: CardDraft, val onSubmitted: () -> Unit, val postApi: RemoteFetcher, val viewModel: PostDataViewModel) : TagAutocompleteWatcher(context, fragmentManager, container, autoCompleteTextView, '#', profile) {
    /**
     * Read once from profile.isLocked when the view is built, so later changes to the draft do not
     * update it.
     */
    var allowNewTags = profile.isLocked

    override fun createFragment(profile: CardDraft): TaggingFragment {
        val arguments = Bundle()
        arguments.putParcelable("cydador", profile)
        arguments.putSerializable("mode", TaggingFragment.Mode.TAGS)
        val fragment = TaggingFragment()
        fragment.arguments = arguments
        return fragment
    }

    override fun shouldHandle(): Boolean {
        // Only a true allowDownload enables handling, and both false and null disable it.
        return profile.allowDownload == true
    }

    override fun onInserted(tag: String?) {
        // onDismiss runs on every call, even for a null tag.
        onDismiss()
        if (tag != null) {
            // When new tags aren't allowed, or the tag is empty or already in labels, the dialog
            // is skipped and the tag is appended directly. Null labels count as not containing the
            // tag.
            if (allowNewTags && profile.labels?.contains(tag) != true && tag.length > 0) {
                val builder = g_2.a_2(context)
                builder.p(R.string.add_tag_title)
                builder.c(R.string.add_tag_content_format, tag)
                builder.n(R.string.add_tag_confirmation)
                builder.m(profile.palette.colorRes())
                builder.u = TagConfirmListener(this, tag)
                val negativeBuilder = builder.l(R.string.cancel)
                negativeBuilder.v = DismissDialogListener
                negativeBuilder.k(profile.palette.colorRes())
                negativeBuilder.o()
            } else {
                appendTag(tag)
            }
        }
    }

    fun appendTag(tag: String) {
        var tags = viewModel.mutableOptions.d()
        // An empty or null list is replaced by a one-element immutable list.
        if (tags.isNullOrEmpty()) {
            viewModel.mutableOptions.j(Collections.singletonList(tag))
        } else {
            tags = viewModel.mutableOptions.d()
            var copy: ArrayList<String>? = null
            if (tags != null) {
                // Copies the list before adding, so the held list is never mutated, which matters
                // because it may be that immutable singleton list.
                copy = ArrayList<String>(tags)
                copy.add(tag)
            }
            viewModel.mutableOptions.j(copy)
        }
    }
}
