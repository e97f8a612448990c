/*
 * Adjusts the note screen to its note type. Every change re-attaches CloseClickListener to the
 * close button. Only REMINDER changes the layout: it pins the text scroll area to the top, fixes
 * the scroll view height and switches to reminder hint and submit texts.
 */
package note.edit

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import app.calendar.ModelConverters
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity.NoteType
import com.vitastudent.my.R

class NoteTypeObserver<T>(val activity: NoteActivity) : Observer<T> {

    override fun onChanged(t: T?) {
        // A null value fails this non-null cast and throws.
        val noteType = t as NoteType
        activity.binding.closeButton.setOnClickListener(CloseClickListener(activity))
        when(noteType) {
            NoteType.REMINDER -> {
                val layout = ConstraintSet()
                // Cloning the root's current constraints keeps all the others and changes only the
                // bias; the root must be a ConstraintLayout.
                layout.clone(activity.binding.root)
                layout.setVerticalBias(R.id.nsc_acn_text_scroll, 0f)
                layout.applyTo(activity.binding.root)
                val params = activity.binding.scrollView
                    .layoutParams
                params.height = ModelConverters.dpToPxSystem(110)
                activity.binding.scrollView.layoutParams = params
                activity.binding.bodyInput.hint = activity.getString(R.string.create_reminder_hint)
                activity.binding.submitButton.setText(R.string.lanrara_add_reminder)
            }
            else -> { }
        }
    }
}
