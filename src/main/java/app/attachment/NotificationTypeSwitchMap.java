/*
 * Maps each of the 30 NotificationType constants listed here to a number from 1 to 30, kept in an
 * array indexed by ordinal. Related kinds sit next to each other, and the numbers stay fixed even
 * if the enum's declaration order changes.
 */
package app.attachment;

import notification.NotificationType;

public final /* synthetic */ class NotificationTypeSwitchMap {
    /**
     * Read as notificationTypeOrdinals[type.ordinal()]; a result of 0 means the constant was not
     * given a number here.
     */
    public static final /* synthetic */ int[] notificationTypeOrdinals;

    static {
        // The length follows the enum's size when this class loads, so an index lookup for any
        // constant stays in range.
        notificationTypeOrdinals = new int[NotificationType.values().length];
        // Membership notifications take 1 to 3.
        notificationTypeOrdinals[NotificationType.MEMBERSHIP_REQUEST.ordinal()] = 1;
        notificationTypeOrdinals[NotificationType.MEMBERSHIP_ACCEPTED.ordinal()] = 2;
        notificationTypeOrdinals[NotificationType.MEMBERSHIP_REJECTED.ordinal()] = 3;
        // POST_REPORTED through MADE_ADMIN take 4 to 7.
        notificationTypeOrdinals[NotificationType.POST_REPORTED.ordinal()] = 4;
        notificationTypeOrdinals[NotificationType.POST_REMOVED.ordinal()] = 5;
        notificationTypeOrdinals[NotificationType.TREASURER_REQUEST.ordinal()] = 6;
        notificationTypeOrdinals[NotificationType.MADE_ADMIN.ordinal()] = 7;
        // The four payment kinds occupy 8 to 11.
        notificationTypeOrdinals[NotificationType.PAYMENT_REQUESTED.ordinal()] = 8;
        notificationTypeOrdinals[NotificationType.PAYMENT_RECEIVED.ordinal()] = 9;
        notificationTypeOrdinals[NotificationType.PAYMENT_REJECTED.ordinal()] = 10;
        notificationTypeOrdinals[NotificationType.PAYMENT_FAILED.ordinal()] = 11;
        notificationTypeOrdinals[NotificationType.ADVERT_OFFERED.ordinal()] = 12;
        notificationTypeOrdinals[NotificationType.ADVERT_FINISHED.ordinal()] = 13;
        notificationTypeOrdinals[NotificationType.ADMIN_POST.ordinal()] = 14;
        notificationTypeOrdinals[NotificationType.MENTION.ordinal()] = 15;
        // Event kinds take 16 to 19 and poll kinds 20 to 22.
        notificationTypeOrdinals[NotificationType.EVENT_INVITE.ordinal()] = 16;
        notificationTypeOrdinals[NotificationType.EVENT_ACCEPTED.ordinal()] = 17;
        notificationTypeOrdinals[NotificationType.EVENT_CANCELLED.ordinal()] = 18;
        notificationTypeOrdinals[NotificationType.EVENT_UPDATED.ordinal()] = 19;
        notificationTypeOrdinals[NotificationType.POLL_POSTED.ordinal()] = 20;
        notificationTypeOrdinals[NotificationType.POLL_RESPONSE.ordinal()] = 21;
        notificationTypeOrdinals[NotificationType.POLL_CLOSED.ordinal()] = 22;
        notificationTypeOrdinals[NotificationType.AWARD_RECEIVED.ordinal()] = 23;
        notificationTypeOrdinals[NotificationType.POST_REACTION.ordinal()] = 24;
        notificationTypeOrdinals[NotificationType.POST_COMMENT.ordinal()] = 25;
        notificationTypeOrdinals[NotificationType.POST_BOOSTED.ordinal()] = 26;
        notificationTypeOrdinals[NotificationType.MEMBER_POST.ordinal()] = 27;
        notificationTypeOrdinals[NotificationType.APP_MESSAGE.ordinal()] = 28;
        notificationTypeOrdinals[NotificationType.EXTERNAL_POST.ordinal()] = 29;
        // The final entry takes 30, the highest number in the map.
        notificationTypeOrdinals[NotificationType.JOIN_CYDADOR.ordinal()] = 30;
    }
}
