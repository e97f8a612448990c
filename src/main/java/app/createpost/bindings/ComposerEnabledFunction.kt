/*
 * Computes a flag into owner: true only for a non-BASIC post type with null or blank text.
 */
package app.createpost.bindings

import androidx.lifecycle.MutableLiveData
import app.booking2.PollPost

internal class ComposerEnabledFunction(private val owner: MutableLiveData<Boolean>) :
    (PollPost.PostType?, String?) -> Unit {
    override fun invoke(audienceType: PollPost.PostType?, text: String?) {
        updateSubmitState(audienceType, text)
    }

    fun updateSubmitState(audienceType: PollPost.PostType?, text: String?) {
        // A null type skips the write, so owner keeps its previous value.
        if (audienceType == null) return
        owner.value = audienceType != PollPost.PostType.BASIC && (text == null || text.isBlank())
    }
}
