package extensions

import app.category.LocationModel
import app.model14.Measure
import app.quiz.Backdrop
import forms.ChatState

/**
 * The backdrop that a creation choice names, the inverse of Backdrop.toDomainBackground. The kinds
 * of cydador (Classic, Broadcast, Custom) name no backdrop.
 */
fun ChatState.toBackdrop(): Backdrop? = when (this) {
    is ChatState.Unset -> Backdrop.Placeholder
    is ChatState.Cleared -> Backdrop.Solid
    is ChatState.Named -> Backdrop.Image(name)
    else -> null
}

/** The place that a measure names (common.toLocationModel), in the extension form. */
fun Measure.toLocationModel(): LocationModel = common.toLocationModel(this)
