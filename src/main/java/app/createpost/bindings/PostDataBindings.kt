package app.createpost.bindings

import androidx.lifecycle.r_2
import com.cydador.android.ui.createpost.PostDataViewModel

/**
 * The combined post state that the composer's observers rebind on each change of a post field:
 * whether the post as composed holds anything (text, title, media, link, file, poll, payment
 * request or event).
 */
object PostDataBindings {
    fun bindTo(model: PostDataViewModel, target: r_2<Boolean>) {
        target.value = !model.mutableDescription.value.isNullOrBlank() || !model.mutableTitle.value.isNullOrBlank() ||
            !model.mutableAttachments.value.isNullOrEmpty() || model.pickedMedia.isNotEmpty() ||
            !model.mutableExcludedIds.value.isNullOrEmpty() || !model.mutableUrl.value.isNullOrBlank() ||
            model.mutableParentPost.value != null || model.pollData.value != null ||
            model.mutablePaymentRequest.value != null || model.mutableEvent.value != null
    }

    fun bind(model: PostDataViewModel, target: r_2<Boolean>) = bindTo(model, target)

    fun update(model: PostDataViewModel, target: r_2<Boolean>) = bindTo(model, target)
}
