/*
 * Derives whether the form can be submitted and writes it into the mediator; invoke and the five
 * trigger observers all call update.
 */
package app.alrimex

import androidx.lifecycle.MediatorLiveData
import com.cydador.android.ui.alrimex.AlriMexViewModel
import kotlin.jvm.internal.Lambda

internal class SubmitEnabledUpdater(
    private val mediator: MediatorLiveData<Boolean>,
    private val viewModel: AlriMexViewModel
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        update()
    }

    /**
     * True only when the first name, surname, email and wallet name flags are exactly true and
     * birth date text is non-null; a null flag counts as invalid.
     */
    fun update() {
        mediator.value = viewModel.firstNameValid.value == true &&
                viewModel.surnameValid.value == true &&
                viewModel.emailValid.value == true &&
                viewModel.birthDateText.value != null &&
                viewModel.walletNameValid.value == true
    }
}
