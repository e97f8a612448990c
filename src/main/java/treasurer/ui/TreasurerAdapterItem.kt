/*
 * Binds one member to a list row. The avatar loads by the member's email with a profile
 * placeholder and no animation, the name shows the display name, and the admin label appears only
 * for admins. The row's selected state mirrors the item's selected flag. TreasurerViewHolder keeps
 * only the view, so each bind looks up its child views by id.
 */
package treasurer.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.model.persona.MemberModel
import com.cydador.android.core.model.persona.displayName
import com.cydador.android.core.model.persona.email
import com.cydador.android.core.model.persona.isAdmin
import app.ui.adapter.ModelItem
import com.cydador.android.core.glide.AppRequestBuilder
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import imageloading.GlideHolder

class TreasurerAdapterItem(model: MemberModel, val onItemClick: (MemberModel) -> Unit) :
    ModelItem<MemberModel, TreasurerAdapterItem.TreasurerViewHolder>(model) {

    override fun h(): Int = R.id.fastadapter_cydador_treasurer

    override fun createViewHolder(view: View) = TreasurerViewHolder(view)

    override val layoutResId = R.layout.item_cydador_treasurer

    override fun p(holder: TreasurerViewHolder, payloads: List<Any?>) {

        holder.itemView.isSelected = selected

        val context = holder.itemView.context
        val memberEmail = model.email

        val request = GlideHolder.with(context).request()
        request.load(memberEmail)
        (request as AppRequestBuilder<*>)
            .placeholder(R.drawable.ic_profile_placeholder)
            .withoutAnimation()
            .cloneWithDefaults()
            .into(holder.itemView.findViewById<CircleImageView>(R.id.civ_ipt_avatar))

        holder.itemView.findViewById<TextView>(R.id.tv_ipt_name).text = model.displayName

        // GONE rather than INVISIBLE, so a non-admin row leaves no blank space where the label
        // would be.
        holder.itemView.findViewById<TextView>(R.id.tv_ipt_is_admin_label).visibility =
            if (model.isAdmin) View.VISIBLE else View.GONE

        // Set again on every bind; the listener holds this item, so a tap passes this row's model
        // to onItemClick.
        holder.itemView.setOnClickListener(TreasurerItemClickListener(this))

    }

    class TreasurerViewHolder(v: View) : RecyclerView.ViewHolder(v)

}
