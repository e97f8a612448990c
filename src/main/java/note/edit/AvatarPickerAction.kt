/*
 * Wires one click handler onto the title, avatar and icon views of the note screen, so that
 * tapping any of them opens CydadorSelectionActivity in selection mode for a result.
 * NoteContentObserver builds and invokes it on each view-state change that shows a header.
 */
package note.edit

import android.view.View
import app.model6.Span
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import ui.clicks.setDebouncedClickListener

class AvatarPickerAction(val observer: NoteContentObserver<*>) : () -> Unit {

    override fun invoke() {
        // One lambda is shared by all three views, so each view starts the same request, delivered
        // back to observer.activity.
        val clickListener: (View) -> Unit = {
            val intent = CydadorSelectionActivity.newIntent(
                observer.activity,
                Span.EnumSpan(CydadorSelectionFragment.CydadorSelectionMode.SELECTION)
            )
            // Request code for the cydador selection result
            observer.activity.startActivityForResult(intent, 173)
        }
        observer.activity.binding.title.setDebouncedClickListener { clickListener(it) }

        observer.activity.binding.avatar.setDebouncedClickListener { clickListener(it) }

        observer.activity.binding.icon.setDebouncedClickListener { clickListener(it) }
    }

}
