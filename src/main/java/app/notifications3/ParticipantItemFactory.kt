/*
 * Wraps one AccountRecord in a ParticipantItem; CreateParticipantAdapter hands this factory to
 * AdapterListUpdater.
 */
package app.notifications3

import app.booking2.AccountRecord

internal object ParticipantItemFactory : (AccountRecord) -> NotificationItem.ParticipantItem {

    override fun invoke(record: AccountRecord): NotificationItem.ParticipantItem =
            NotificationItem.ParticipantItem(
                record
            )

}
