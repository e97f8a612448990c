/*
 * Handles a choice in a list dialog of genders. It shows the chosen text, and when the value
 * differs it stores the new value at once and sends it to the user repository. The request is
 * subscribed through the view model's disposables, with GenderUpdateErrorHandler holding the
 * previous value. The dialog is always dismissed afterwards.
 */
package app.account2

import android.view.View
import user.Gender

class CategorySelectListener(
    private val host: AccountBaseActivity<*>,
    private val options: List<Gender>
) : d3.g_2.e_2 {

    override fun a(
        dialog: d3.g_2,
        v: View,
        index: Int,
        text: CharSequence
    ): Boolean {
        host.contentBinding.gender.value = text.toString()

        val viewModel = host.viewModel
        // options must be in the same order as the dialog's items, because index selects from it
        // directly.
        val newGender = options[index]

        // Choosing the current value again sends no request but still updates the text and
        // dismisses the dialog.
        if (viewModel.nameData.value != newGender) {
            // The prior value is captured before it is overwritten and is passed to
            // GenderUpdateErrorHandler.
            val oldGender = viewModel.nameData.value
            viewModel.nameData.value = newGender

            val userId = viewModel.usernameData.value
            val repository = viewModel.userRepository
            val request = repository.updateCalendarItem(userId, newGender)

            viewModel.disposables.b(
                dy.e_2.d(
                    request
                        .q(ey.a_2.c)
                        // The handlers set LiveData values, which only the main thread may do.
                        .k(ex.a_2.a())
                        .i(GenderRequestConsumer(viewModel)),
                    GenderUpdateErrorHandler(viewModel, oldGender),
                    GenderResetAction(viewModel)
                )
            )
        }

        dialog.dismiss()

        return true
    }
}
