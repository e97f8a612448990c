package app.edit.maininfo

import android.content.Intent
import app.calendar.ModelConverters
import app.category.ColorPalette
import app.model6.Pair2
import com.cydador.android.core.IdentityType
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.vitastudent.my.R

internal class AvatarPickerLauncher<T>(
    private val fragment: CreationFragment,
    private val source: ColorPalette
) : ix.f_2<T> {

    /**
     * Both text fields lose focus before the picker opens.
     */
    override fun accept(obj: T) {
        (fragment.findCachedViewById(R.id.et_cpnf_title) as TintableTextInputEditText)
            .clearFocus()
        (fragment.findCachedViewById(R.id.et_cpnf_description) as TintableTextInputEditText)
            .clearFocus()
        val context = fragment.requireContext()
        val configuration =
            Pair2(source, IdentityType.CYDADOR)
        // Request code 231, the action string and the extra key must match the result handling and
        // the receiving activity. The palette travels together with IdentityType.CYDADOR.
        fragment.startActivityForResult(
            ModelConverters.withPackage(
                Intent("action.launch.avatarselection"),
                context
            )
                .putExtra("arg.avatarselection.configuration", configuration),
            231
        )
    }
}
