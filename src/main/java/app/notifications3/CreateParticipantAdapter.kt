/*
 * Supplies a new AdapterListUpdater built with ParticipantItemFactory, used by
 * NotificationViewHolder as the lazy initializer of its participant list.
 */
package app.notifications3

import app.booking2.AccountRecord
import ae.AdapterListUpdater

internal object CreateParticipantAdapter : () -> AdapterListUpdater<AccountRecord, NotificationItem.ParticipantItem> {

    override fun invoke(): AdapterListUpdater<AccountRecord, NotificationItem.ParticipantItem> =
            AdapterListUpdater(ParticipantItemFactory)

}
