/*
 * Binds one joinable group model into a RecyclerView row with an avatar, a name, a selection
 * switch, a details button and a progress bar. The item's identifier is a stable long derived from
 * the model id, which PadoqsStateObserver uses to find the row and send it a Boolean payload. A
 * true payload shows the progress bar in place of the switch, and an empty payload list does a
 * full rebind. Nested listeners cap how many items can be selected and open a details screen.
 */
package app.onboarding.joinpadoqs

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ModelConverters
import app.mapper.stableLongId
import app.model6.Segment
import app.ui2.setVisible
import app.ui2.show
import app.question.mapping.getSelectExtension
import app.ui.adapter.ModelItem
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class JoinPadoqsAdapter(item: JoinCydadorItem
) : ModelItem<JoinCydadorItem, RecyclerView.ViewHolder>(item) {

    init {
        // PadoqsStateObserver recomputes the same stableLongId from the id to find this row's
        // position, so both must stay derived from model.id.
        identifier = item.id.stableLongId()
    }

    /**
     * Partial binds carry only the loading state, while full binds reset everything from the model
     * and the current selection.
     */
    override fun p(holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val vh = holder as JoinCydadorViewHolder
        vh.itemView.isSelected = selected

        if (payloads.isNotEmpty()) {
            // Only the last payload counts, so several queued updates collapse into the newest; a
            // non-Boolean payload throws ClassCastException.
            val loading = payloads.last() as Boolean
            vh.termsLoading.setVisible(loading)
            // INVISIBLE rather than GONE keeps the switch's space, so the row does not shift while
            // loading.
            vh.selection.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        } else {
            vh.icon.setAvatarData(model.avatarUrl, model.title)
            vh.name.text = model.title

            vh.selection.show()
            vh.selection.isChecked = selected
            vh.termsLoading.visibility = View.GONE
        }
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder = JoinCydadorViewHolder(v)

    override fun h(): Int = R.id.fastadapter_onboarding_join_cydador

    override val layoutResId: Int
        get() = R.layout.item_join_cydador

    class JoinCydadorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val icon: NamedAvatarView = view.findViewById(R.id.icon)
        val name: TextView = view.findViewById(R.id.name)
        val selection: SwitchCompat = view.findViewById(R.id.selection)
        val detailsButton: AppCompatImageButton = view.findViewById(R.id.details_button)
        val termsLoading: MaterialProgressBar = view.findViewById(R.id.terms_loading)

        /**
         * Attaches to the switch of each JoinCydadorViewHolder; a() returns null for other
         * holders, so no click is hooked there.
         */
        internal class MaxReachedSelectListener(val limit: Int?) : ge.a_2() {

            override fun a(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is JoinCydadorViewHolder) {
                    viewHolder.selection
                } else {
                    null
                }
            }

            override fun c(view: View, position: Int, adapter: zd.b_2<*>, item: zd.k_2<*>) {
                @Suppress("UNCHECKED_CAST")
                val selectExtension = (adapter as zd.b_2<JoinPadoqsAdapter>).getSelectExtension()
                val clickItem = adapter.p(position)

                // Example: with limit 3, three items selected and m() false on the tapped item,
                // the toast shows and the switch flips back off. A null limit never blocks.
                if (limit != null && selectExtension.selectedItems().size == limit && clickItem != null && !clickItem.m()) {
                    Toast.makeText(view.context, view.context.getString(R.string.feature_onboarding_join_padoqs_max_reached, limit), Toast.LENGTH_SHORT).show()
                    (view as SwitchCompat).isChecked = false
                } else {
                    // Below the limit, or when m() is true on the tapped item, the position goes
                    // to the select extension with both flags false.
                    selectExtension.selectPosition(position, false, false)
                }
            }

        }

        /**
         * Hooks the details button; the class is abstract, so each use supplies a subclass.
         */
        internal abstract class InfoButtonClickListener : ge.a_2() {

            override fun a(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is JoinCydadorViewHolder) {
                    viewHolder.detailsButton
                } else {
                    null
                }
            }

            override fun c(v: View, pos: Int, fastAdapter: zd.b_2<*>, item: zd.k_2<*>) {
                // A null joinState returns before anything is launched, and a null members list is
                // sent as empty.
                val segment = (item as JoinPadoqsAdapter).model.let { Segment.Attached(it.id, it.title, it.description, it.joinState ?: return, it.members.orEmpty(), it.visibility) }
                // The Segment travels in the arg.padoqsinfo.configuration extra of the
                // action.launch.belratia intent.
                v.context.startActivity(ModelConverters.withPackage(Intent("action.launch.belratia"), v.context).putExtra("arg.padoqsinfo.configuration", segment))
            }

        }

    }

}
