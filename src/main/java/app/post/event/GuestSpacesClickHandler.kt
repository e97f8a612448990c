/*
 * Asks for the number of guest spaces and stores the parsed answer in guestCountState, pre-filled
 * with its current value or 0.
 */
package app.post.event

import android.view.View
import com.vitastudent.my.R

class GuestSpacesClickHandler(private val screen: PostMediaEventFragment,
                              private val count: Int
) : (View) -> Unit {

    override fun invoke(it: View) {
        // count 0 means no upper limit; otherwise the highest accepted value is count - 1, e.g.
        // count 10 allows 1 to 9.
        val spaces = count - 1

        screen.showTextInputDialog(
                title = R.string.cydador_create_post_event_number_of_guest_spaces,
                message = when {
                    count != 0 -> screen.getString(R.string.cydador_create_post_event_number_of_guest_spaces_max, spaces)
                    else -> null
                },
                double = false,
                validate = { input ->
                    when {
                        input.isBlank() -> false
                        // Non-numeric input parses to null, falls back to 0, and is rejected like
                        // zero.
                        count == 0 -> (input.toIntOrNull() ?: 0) > 0
                        else -> (input.toIntOrNull() ?: 0) in 1..spaces
                    }
                },
                onConfirm = { text ->
                    screen.viewModel.guestCountState.l(text.toIntOrNull())
                },
                default = screen.viewModel.guestCountState.d() ?: 0
        )
    }
}
