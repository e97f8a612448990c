/*
 * Turns flattened notification rows into Notification2 objects, one per distinct id. The first row
 * of each group supplies every shared field, and each row adds one sender.
 */
@file:JvmName("ComplexNotificationFromDatabaseKt")

package com.cydador.android.data.local.data.model.notification

import common.ApiMappers
import notification.Notification2
import notification.NotificationData

// Rows sharing an id form one notification; each row contributes a sender.
fun mapToDomainNotifications(database: List<ComplexNotificationFromDatabase>): List<Notification2> {
    // groupBy keeps keys in first-appearance order and rows in input order, so ids a, b, a give
    // two notifications with a first, holding two senders; empty input gives an empty list.
    val grouped = database.groupBy { it.id }

    return grouped.map { (id, items) ->
        val first = items.first()

        // first() cannot throw because groupBy never creates an empty group; later rows' values
        // for these fields are ignored.
        Notification2(
            id = id,
            type = first.notificationType,
            createdAt = first.at,
            read = first.isNew,
            data = NotificationData(
                title = first.cydadorId,
                body = first.cydadorName,
                url = first.cydadorAvatar,
                media = first.palette,
                senders = items.map {
                    NotificationData.Sender(
                        name = it.memberName,
                        avatarUrl = it.memberAvatar,
                        profileUrl = it.memberDisplayName
                    )
                }.toMutableList(),
                avatarUrl = first.postId,
                iconUrl = first.actorId,
                actionText = first.postUri,
                actionUrl = first.parentPostId,
                groupName = first.parentPostUri,
                count = first.amount,
                groupId = first.currency,
                communityName = first.title,
                communityId = first.eventName,
                payload = ApiMappers.parseTypeOrUnknown(first.postType),
                postId = first.pollName,
                commentId = first.awardName,
                eventId = first.description,
                pollId = first.text,
                extra = first.uri,
                footer = first.xid
            )
        )
    }
}
