/*
 * Applies a cydador colour palette to the invite screen. It ends loading, tints the toolbar's
 * navigation icon and colours the link text from the palette's colour resource. It also hands the
 * whole palette to the invite button.
 */
package app.cydador.invite

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.category.ColorPalette
import app.color.ColorResolver
import app.calendar.tintDrawableRes
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.cydador.settings.invite.CydadorInviteMembersActivity
import com.vitastudent.my.R

class InviteThemeObserver(
        private val activity: CydadorInviteMembersActivity
) : Observer<ColorPalette> {

    override fun onChanged(t: ColorPalette) {
        // A palette only arrives once the cydador data is known, so loading is over here.
        activity.loadingState.cancel()
        // If the toolbar has no navigation icon, tinting is skipped and the text and button are
        // still styled.
        activity.findViewById<Toolbar>(R.id.toolbar_apim).navigationIcon?.let {
            it.tintDrawableRes(activity, t.colorRes())
        }
        activity.findViewById<TextView>(R.id.tv_apim_link).setTextColor(
                ColorResolver.resolve(activity, t.colorRes())
        )
        activity.findViewById<PaletteSolidGradientButton>(R.id.psgb_apim_invite).applyPalette(t)
    }

}
