/*
 * Redraws the note screen from each view state. It first tints the close button, title, cursor,
 * submit button and progress bar with the state's colour. It then shows either a chosen avatar and
 * title or a generic prompt with an icon, and both of these paths install AvatarPickerAction. An
 * error state installs no picker and shows a pin icon instead. Editing states also fill the body
 * and relabel the submit button.
 */
package note.edit

import android.view.View
import androidx.lifecycle.Observer
import app.calendar.setCursorTint
import app.calendar.tintDrawableRes
import app.ui2.ViewUtils
import colors.ColorResolver
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import com.vitastudent.my.R
import drawables.DrawableResolver
import java.util.Locale

class NoteContentObserver<T>(val activity: NoteActivity) : Observer<T> {

    override fun onChanged(t: T?) {
        // A null value fails this non-null cast and throws.
        val state = t as NoteEditViewModel.ViewState
        activity.binding.closeButton.drawable.tintDrawableRes(activity, state.color.colorRes())
        activity.binding.title.setTextColor(ColorResolver.getColor(activity, state.color.colorRes()))
        activity.binding.bodyInput.setCursorTint(ColorResolver.getColor(activity, state.color.colorRes()))
        activity.binding.submitButton.applyPalette(state.color)
        activity.binding.progressBar.currentDrawable?.let {
            it.tintDrawableRes(activity, state.color.colorRes())
        }
        val pickerAction = AvatarPickerAction(this)
        // At most one branch runs: the first matches a Draft with a title or an Editing state with
        // a label, taking the avatar data from that same state's body or reminder.
        when {
            (state as? NoteEditViewModel.ViewState.Draft)?.title != null || (state as? NoteEditViewModel.ViewState.Editing)?.label != null -> {
                activity.binding.icon.visibility = View.GONE
                activity.binding.avatar.setAvatarData(
                    (state as? NoteEditViewModel.ViewState.Draft)?.body ?: (state as? NoteEditViewModel.ViewState.Editing)?.reminder,
                    (state as? NoteEditViewModel.ViewState.Draft)?.title ?: (state as? NoteEditViewModel.ViewState.Editing)?.label)
                ViewUtils.setVisible(activity.binding.avatar)
                activity.binding
                    .title
                    .text = (state as? NoteEditViewModel.ViewState.Draft)?.title ?: (state as? NoteEditViewModel.ViewState.Editing)?.label
                pickerAction.invoke()
            }
            // Any other non-error state lands here, including a Draft without a title; INVISIBLE
            // keeps the avatar's layout space.
            state !is NoteEditViewModel.ViewState.ErrorState -> {
                activity.binding
                    .title
                    .text = activity.getString(R.string.create_note_all_cydador, activity.getString(R.string.community_noun_singular).lowercase(Locale.getDefault()))
                ViewUtils.setVisible(activity.binding.icon)
                activity.binding.avatar.visibility = View.INVISIBLE
                pickerAction.invoke()
            }
        }
        // This runs after the header branches, so an Editing state sets its body text whichever
        // header it got.
        if (state is NoteEditViewModel.ViewState.Editing) {
            activity.binding.bodyInput.setText(state.body)
            // The label follows the activity's noteType rather than the state: NOTE gets the
            // update-note text, while any other type or an unset value gets the update-reminder
            // text.
            activity.binding.submitButton.setText(activity.getString(
                if (activity.viewModel.noteType.value == NoteActivity.NoteType.NOTE)
                    R.string.lanrara_update_note
                else
                    R.string.lanrara_update_reminder
            ))
        }
        // ErrorState skipped both header branches, so this is the only place it sets the icon and
        // hides the avatar.
        if (state is NoteEditViewModel.ViewState.ErrorState) {
            activity.binding.icon.setImageDrawable(
                DrawableResolver.getDrawable(
                    activity,
                    R.drawable.ic_pin_to_tag
                )
            )
            ViewUtils.setVisible(activity.binding.icon)
            activity.binding.avatar.visibility = View.INVISIBLE
        }
    }

}
