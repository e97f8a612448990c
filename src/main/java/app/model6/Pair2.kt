package app.model6

import android.os.Parcelable
import app.category.ColorPalette
import com.cydador.android.core.IdentityType
import kotlinx.parcelize.Parcelize

/**
 * What avatar selection is opened with (arg.avatarselection.configuration): the palette its
 * screen takes and the kind of identity the avatar is for.
 */
@Parcelize
data class Pair2(val colorPalette: ColorPalette, val avatarKind: IdentityType) : Parcelable {
    override fun toString(): String = "\u2588\u2588"
}
