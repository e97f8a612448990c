@file:JvmName("ComplexNotificationFromDatabaseKt")

package com.cydador.android.data.local.data.model.notification

import common.ApiMappers
import notification.Notification
import notification.NotificationData

// Rows sharing an id form one notification; each row contributes a sender.
fun mapToDomainNotifications(database: List<ComplexNotificationFromDatabase>): List<Notification> {
    // groupBy keeps first-seen key order and row order within each group, so output follows input
    // order; empty input gives an empty list.
    val grouped = database.groupBy { it.id }

    // Groups are never empty, so first() cannot throw; every field except senders comes from the
    // first row only.
    return grouped.map { (id, items) ->
        val first = items.first()

        Notification(
            id = id,
            type = first.notificationType,
            at = first.at,
            isNew = first.isNew,
            data = NotificationData(
                cydadorId = first.cydadorId,
                cydadorName = first.cydadorName,
                cydadorAvatar = first.cydadorAvatar,
                palette = first.palette,
                senders = items.map {
                    // One sender per row, in row order; duplicates are kept.
                    NotificationData.Sender(
                        memberName = it.memberName,
                        memberAvatar = it.memberAvatar,
                        memberDisplayName = it.memberDisplayName
                    )
                },
                postId = first.postId,
                actorId = first.actorId,
                postUri = first.postUri,
                parentPostId = first.parentPostId,
                parentPostUri = first.parentPostUri,
                amount = first.amount,
                currency = first.currency,
                title = first.title,
                eventName = first.eventName,
                postType = ApiMappers.toItemType(first.postType),
                pollName = first.pollName,
                awardName = first.awardName,
                description = first.description,
                text = first.text,
                uri = first.uri,
                xid = first.xid
            )
        )
    }
}
