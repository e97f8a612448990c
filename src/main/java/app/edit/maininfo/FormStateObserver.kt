/*
 * Loads each draft from questionState into the creation model. It also hands the draft to
 * saveTask, making it the object the text watchers edit.
 */
package app.edit.maininfo

import androidx.lifecycle.Observer
import app.quiz.Question as Form

class FormStateObserver(private val fragment: CreationFragment) : Observer<Form?> {
    override fun onChanged(value: Form?) {
        fragment.saveTask.pendingState = value

        value?.let { cydador ->

            with(fragment.creationViewModel) {

                alias.value = cydador.imageUrl
                avatarUrl.value = cydador.body
                sanitizedAlias.value = cydador.slug
                // A blank subtitle or title keeps the current value, while image, body and slug
                // are always overwritten, even with null.
                if (!cydador.subtitle.isNullOrBlank()) {
                    status.value = cydador.subtitle
                }
                if (!cydador.title.isNullOrBlank()) {
                    fragment.creationViewModel.name.value = cydador.title
                }
            }
        }
        // The name is checked again whenever it is non-blank, even when the draft is null.
        if(!fragment.creationViewModel.name.value.isNullOrBlank()) {
            fragment.creationViewModel.checkName()
        }
    }
}
