/*
 * Click listener that opens the media picker from the chat detail fragment and hands it the
 * palette and the current draft message text.
 */
package app.chat

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.category.ColorPalette
import app.comment.gif.MediaRestrictions
import com.cydador.android.core.ui.mediapicker.MediaPickerActivity
import com.vitastudent.my.R

class AttachmentPickerClickListener(
    private val fragment: ChatDetailFragment,
    private val chat: ColorPalette
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The picker is started for a result, so its outcome returns to the fragment's
        // onActivityResult under request code 323.
        fragment.startActivityForResult(
            MediaPickerActivity.createIntent(
                fragment.requireContext(),
                chat,
                (fragment.findCachedViewById(R.id.messageText) as AppCompatEditText).text.toString(),
                false,
                MediaRestrictions()
            ),
            323
        )
    }
}
