/*
 * List item for one PersonaModel: the constructor sets a_6 from the persona id, v inflates the row
 * and builds a ProfileHeaderBinding from its name label and avatar view, and u fills that binding
 * with the nickname and avatar image.
 */
package extras2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ProfileHeaderBinding
import app.mapper.Mappers
import app.model6.GlideHolder
import ui.binding.c_2
import com.cydador.android.core.model.persona.PersonaModel
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import e.l_2
import x1.a_2

class AdminPersonaItem(persona: PersonaModel) : c_2<PersonaModel>(persona) {
    init {
        a_6 = Mappers.stableLongId(persona.id)
    }

    override fun h() = R.id.fastadapter_cydador_tab

    /**
     * Both child views are checked in order, and the exception names the first one found missing;
     * the row root must be a ConstraintLayout or the cast throws.
     */
    override fun v(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = inflater.inflate(R.layout.item_admin_persona, parent, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.tv_nmli_message
        val nameLabel = l_2.h(view, R.id.tv_nmli_message) as TextView?
        if (nameLabel != null) {
            missingId = R.id.userPhoto
            val avatarView = l_2.h(view, R.id.userPhoto) as CircleImageView?
            if (avatarView != null) {
                return ProfileHeaderBinding(view as ConstraintLayout, nameLabel, avatarView)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun u(binding: a_2, payloads: List<Any>) {
        (binding as ProfileHeaderBinding).run {
            nameLabel.text = this@AdminPersonaItem.d.nickname
            // A null avatarUrl falls back to the placeholder drawable, so x always receives either
            // the URL or that resource.
            GlideHolder.with(avatarView).x(this@AdminPersonaItem.d.avatarUrl ?: R.drawable.ic_profile_placeholder).Y()
                .N(avatarView)
        }
    }
}
