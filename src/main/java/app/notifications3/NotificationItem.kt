/*
 * Renders a SessionSummary as an item_notification row with a type icon, a background chosen by
 * the active flag, a message from NotificationTextBuilder, an optional title, a community avatar,
 * a relative date and a horizontal strip of participant avatars. Each NotificationViewHolder owns
 * its own AdapterListUpdater, made by CreateParticipantAdapter, which wraps records through
 * ParticipantItemFactory. It also owns an ItemAdapter built over that updater. createViewHolder
 * attaches the ItemAdapter to the nested RecyclerView once, and p then only replaces the
 * participant data from model.items. ParticipantItem shows one AccountRecord as an avatar inside
 * that strip.
 */
package app.notifications3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ModelItem
import app.booking2.AccountRecord
import app.category.ColorPalette
import app.notification2.NotificationTextBuilder
import app.notifications2.BaseNotificationHandler
import app.mapper.stableLongId
import app.ui2.setVisible
import ae.AdapterListUpdater
import zd.ItemAdapter
import app.factory2.AdapterFactory as ItemAdapters
import notification.NotificationType
import profile.model.SessionSummary
import app.color.ColorResolver
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.cydador.android.shared.ui.views.dateswitcher.AgoDateSwitcher
import com.vitastudent.my.R

class NotificationItem(
    model: SessionSummary,
    val presenter: NotificationTextBuilder,
    val listener: BaseNotificationHandler
) : ModelItem<SessionSummary, NotificationItem.NotificationViewHolder>(model) {

    init {
        // The identifier comes from the title, not from the notification id.
        identifier = model.title.stableLongId()
    }

    override fun p(holder: NotificationViewHolder, payloads: List<Any?>) {
        holder.itemView.isSelected = selected
        val context = holder.itemView.context

        // The holder and its nested participant list are reused across rows, so the list is
        // cleared and refilled on every bind. Null items give an empty list.
        holder.adapter.clear()
        holder.adapter.let { it.set(it.intercept(model.items?.toList() ?: emptyList()), true, null) }

        holder.itemView.findViewById<ImageView>(R.id.iv_in_type_icon).setImageDrawable(
                presenter.getIcon(context, model.type)
        )

        // Active notifications get the window background and all others are transparent, so a
        // recycled view never keeps the previous row's color.
        holder.itemView.setBackgroundColor(
                ColorResolver.getColor(context,
                    if (model.active) R.color.window_background else android.R.color.transparent
                )
        )

        holder.itemView.findViewById<TextView>(R.id.tv_in_message).text =
                presenter.buildText(
                        context, NotificationTextBuilder.TextData(
                                model.type, model.title, model.createdAt,
                                model.profile.title, model.profile.name, model.profile.surname,
                                model.profile.address ?: ColorPalette.RED, null, null, null,
                                model.profile.email, model.profile.location, model.profile.avatarUrl,
                                model.profile.age, model.profile.occupation, model.profile.school,
                                model.items, model.profile.subtitle
                        )
                )

        // The title is visible only for JOIN_CYDADOR and hidden otherwise, which resets recycled
        // views.
        holder.itemView.findViewById<TextView>(R.id.tv_in_title).setVisible(model.type == NotificationType.JOIN_CYDADOR)
        // The avatar background uses the address color, or reaction_grey when the address is null.
        holder.itemView.findViewById<NamedAvatarView>(R.id.nav_in_cydador_avatar).backgroundColorRes =
            model.profile.address?.colorRes() ?: R.color.reaction_grey
        holder.itemView.findViewById<NamedAvatarView>(R.id.nav_in_cydador_avatar).setAvatarData(
            model.community.summary, model.community.title
        )

        holder.itemView.findViewById<AgoDateSwitcher>(R.id.tv_in_created).setDateWithMode(model.createdAt)
    }

    override fun createViewHolder(view: View): NotificationViewHolder {
        val holder = NotificationViewHolder(view)
        holder.itemView.findViewById<RecyclerView>(R.id.rv_in_participants).apply {
            // Lays out participants in a left-to-right horizontal row that is not reversed.
            layoutManager = LinearLayoutManager(
                holder.itemView.context, LinearLayoutManager.HORIZONTAL, false
            )
        }
        // The adapter is attached once when the holder is created, so later binds change only its
        // contents.
        holder.itemView.findViewById<RecyclerView>(R.id.rv_in_participants).adapter =
                holder.participantsItemAdapter
        return holder
    }

    override val layoutResId: Int get() = R.layout.item_notification
    override fun h(): Int = R.id.fastadapter_notification

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * participantsItemAdapter reads this property during construction, so the lazy value is in
         * practice created as soon as the holder is built.
         */
        val adapter: AdapterListUpdater<AccountRecord, ParticipantItem>
                by lazy(CreateParticipantAdapter)

        val participantsItemAdapter: ItemAdapter<ParticipantItem> = ItemAdapters.create(0, adapter)

    }

    /**
     * Shows one participant's avatar from middleName and displayName(), using the
     * item_notification_participant layout.
     */
    class ParticipantItem(model: AccountRecord) : ModelItem<AccountRecord, NotificationViewHolder>(model) {

        override fun p(holder: NotificationViewHolder, payloads: List<Any?>) {
            holder.itemView.isSelected = selected
            val image: NamedAvatarView = holder.itemView.findViewById(R.id.nav_inp_image)
            image.setAvatarData(
                model.middleName, model.displayName()
            )
        }

        override fun createViewHolder(view: View): NotificationViewHolder = NotificationViewHolder(view)
        override val layoutResId: Int get() = R.layout.item_notification_participant
        override fun h(): Int = R.id.fastadapter_notification_participant

    }

}
