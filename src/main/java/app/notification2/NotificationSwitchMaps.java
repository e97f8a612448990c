/*
 * Builds lookup tables, one per switch site, that turn the ordinal of a NotificationType or
 * NotificationItemProvider.DisplayMode constant into the small case number a switch jumps on.
 * Every table is an int array sized to the enum's values().length, created and filled in static
 * initializers that run in textual order when the class is first loaded, so each array exists
 * before its block writes to it. A caller indexes a table with constant.ordinal(); a listed
 * constant yields its positive case number and any unlisted one reads the default 0, which matches
 * no numbered case.
 */
package app.notification2;

import notification.NotificationType;

/**
 * Ordinal-to-case tables used by switches over {@link NotificationType}
 * and {@link NotificationItemProvider.DisplayMode}.
 */
public final class NotificationSwitchMaps {
    /**
     * Numbers 29 notification types from 1 to 29 in the order of its assignments; UNKNOWN is not
     * assigned here, so UNKNOWN.ordinal() reads 0. The numbers are local to this table:
     * POST_REACTION is 6 here but 16 in notificationTypeMap2, so a case number from one table must
     * never be matched against a switch built on another.
     */
    public static final int[] notificationTypeMap1 = new int[NotificationType.values().length];

    static {
        // Each line writes a case number into the slot at the constant's ordinal; the stored
        // value, not the index, is what the reading switch compares, so the enum's declaration
        // order has no bearing on the numbers.
        notificationTypeMap1[NotificationType.MEMBERSHIP_REQUEST.ordinal()] = 1;
        notificationTypeMap1[NotificationType.MEMBERSHIP_ACCEPTED.ordinal()] = 2;
        notificationTypeMap1[NotificationType.MEMBERSHIP_REJECTED.ordinal()] = 3;
        notificationTypeMap1[NotificationType.POST_REPORTED.ordinal()] = 4;
        notificationTypeMap1[NotificationType.POST_REMOVED.ordinal()] = 5;
        notificationTypeMap1[NotificationType.POST_REACTION.ordinal()] = 6;
        notificationTypeMap1[NotificationType.POST_COMMENT.ordinal()] = 7;
        notificationTypeMap1[NotificationType.POST_BOOSTED.ordinal()] = 8;
        notificationTypeMap1[NotificationType.MEMBER_POST.ordinal()] = 9;
        notificationTypeMap1[NotificationType.TREASURER_REQUEST.ordinal()] = 10;
        notificationTypeMap1[NotificationType.MADE_ADMIN.ordinal()] = 11;
        notificationTypeMap1[NotificationType.PAYMENT_REQUESTED.ordinal()] = 12;
        notificationTypeMap1[NotificationType.PAYMENT_RECEIVED.ordinal()] = 13;
        notificationTypeMap1[NotificationType.PAYMENT_REJECTED.ordinal()] = 14;
        // PAYMENT_REJECTED comes before PAYMENT_FAILED here, as 14 and 15, while
        // notificationTypeMap2 gives FAILED 10 and REJECTED 11; the numbering is set per table.
        notificationTypeMap1[NotificationType.PAYMENT_FAILED.ordinal()] = 15;
        notificationTypeMap1[NotificationType.PAYMENT_REMINDER.ordinal()] = 16;
        notificationTypeMap1[NotificationType.ADVERT_OFFERED.ordinal()] = 17;
        notificationTypeMap1[NotificationType.ADVERT_FINISHED.ordinal()] = 18;
        notificationTypeMap1[NotificationType.ADMIN_POST.ordinal()] = 19;
        notificationTypeMap1[NotificationType.MENTION.ordinal()] = 20;
        notificationTypeMap1[NotificationType.EVENT_INVITE.ordinal()] = 21;
        notificationTypeMap1[NotificationType.EVENT_ACCEPTED.ordinal()] = 22;
        notificationTypeMap1[NotificationType.EVENT_CANCELLED.ordinal()] = 23;
        notificationTypeMap1[NotificationType.EVENT_UPDATED.ordinal()] = 24;
        notificationTypeMap1[NotificationType.POLL_POSTED.ordinal()] = 25;
        notificationTypeMap1[NotificationType.POLL_RESPONSE.ordinal()] = 26;
        notificationTypeMap1[NotificationType.POLL_CLOSED.ordinal()] = 27;
        notificationTypeMap1[NotificationType.AWARD_RECEIVED.ordinal()] = 28;
        // JOIN_CYDADOR closes the list at 29, the highest case number in this table; a type added
        // to the enum later reads 0 here until a line assigns it.
        notificationTypeMap1[NotificationType.JOIN_CYDADOR.ordinal()] = 29;
    }

    /**
     * Covers the same 29 types as notificationTypeMap1 plus UNKNOWN, numbered 1 to 30 in a
     * different order; this is the only table in the class that gives UNKNOWN a nonzero case.
     */
    public static final int[] notificationTypeMap2 = new int[NotificationType.values().length];

    static {
        notificationTypeMap2[NotificationType.MEMBERSHIP_REQUEST.ordinal()] = 1;
        notificationTypeMap2[NotificationType.MEMBERSHIP_ACCEPTED.ordinal()] = 2;
        notificationTypeMap2[NotificationType.MEMBERSHIP_REJECTED.ordinal()] = 3;
        notificationTypeMap2[NotificationType.POST_REPORTED.ordinal()] = 4;
        notificationTypeMap2[NotificationType.POST_REMOVED.ordinal()] = 5;
        notificationTypeMap2[NotificationType.TREASURER_REQUEST.ordinal()] = 6;
        notificationTypeMap2[NotificationType.MADE_ADMIN.ordinal()] = 7;
        notificationTypeMap2[NotificationType.PAYMENT_REQUESTED.ordinal()] = 8;
        notificationTypeMap2[NotificationType.PAYMENT_RECEIVED.ordinal()] = 9;
        notificationTypeMap2[NotificationType.PAYMENT_FAILED.ordinal()] = 10;
        notificationTypeMap2[NotificationType.PAYMENT_REJECTED.ordinal()] = 11;
        notificationTypeMap2[NotificationType.PAYMENT_REMINDER.ordinal()] = 12;
        notificationTypeMap2[NotificationType.ADVERT_OFFERED.ordinal()] = 13;
        notificationTypeMap2[NotificationType.ADVERT_FINISHED.ordinal()] = 14;
        notificationTypeMap2[NotificationType.ADMIN_POST.ordinal()] = 15;
        notificationTypeMap2[NotificationType.POST_REACTION.ordinal()] = 16;
        notificationTypeMap2[NotificationType.POST_COMMENT.ordinal()] = 17;
        notificationTypeMap2[NotificationType.POST_BOOSTED.ordinal()] = 18;
        notificationTypeMap2[NotificationType.MEMBER_POST.ordinal()] = 19;
        notificationTypeMap2[NotificationType.MENTION.ordinal()] = 20;
        notificationTypeMap2[NotificationType.EVENT_INVITE.ordinal()] = 21;
        notificationTypeMap2[NotificationType.EVENT_ACCEPTED.ordinal()] = 22;
        notificationTypeMap2[NotificationType.EVENT_CANCELLED.ordinal()] = 23;
        notificationTypeMap2[NotificationType.EVENT_UPDATED.ordinal()] = 24;
        notificationTypeMap2[NotificationType.POLL_POSTED.ordinal()] = 25;
        notificationTypeMap2[NotificationType.POLL_RESPONSE.ordinal()] = 26;
        notificationTypeMap2[NotificationType.POLL_CLOSED.ordinal()] = 27;
        notificationTypeMap2[NotificationType.AWARD_RECEIVED.ordinal()] = 28;
        notificationTypeMap2[NotificationType.JOIN_CYDADOR.ordinal()] = 29;
        notificationTypeMap2[NotificationType.UNKNOWN.ordinal()] = 30;
    }

    /**
     * Lists just seven types, the advert, mention, post comment, boost, reaction and JOIN_CYDADOR
     * ones, numbered 1 to 7; every other type, the membership, payment, event and poll ones
     * included, reads 0 here.
     */
    public static final int[] notificationTypeMap3 = new int[NotificationType.values().length];

    static {
        notificationTypeMap3[NotificationType.ADVERT_OFFERED.ordinal()] = 1;
        notificationTypeMap3[NotificationType.ADVERT_FINISHED.ordinal()] = 2;
        notificationTypeMap3[NotificationType.MENTION.ordinal()] = 3;
        notificationTypeMap3[NotificationType.POST_COMMENT.ordinal()] = 4;
        notificationTypeMap3[NotificationType.POST_BOOSTED.ordinal()] = 5;
        notificationTypeMap3[NotificationType.POST_REACTION.ordinal()] = 6;
        notificationTypeMap3[NotificationType.JOIN_CYDADOR.ordinal()] = 7;
    }

    /**
     * Numbers 28 types from 1 to 28; besides UNKNOWN it leaves EVENT_CANCELLED unassigned, so a
     * cancelled event reads 0 here although notificationTypeMap1 and notificationTypeMap2 give it
     * 23.
     */
    public static final int[] notificationTypeMap4 = new int[NotificationType.values().length];

    static {
        notificationTypeMap4[NotificationType.MEMBERSHIP_REQUEST.ordinal()] = 1;
        notificationTypeMap4[NotificationType.MEMBERSHIP_ACCEPTED.ordinal()] = 2;
        notificationTypeMap4[NotificationType.MEMBERSHIP_REJECTED.ordinal()] = 3;
        notificationTypeMap4[NotificationType.MADE_ADMIN.ordinal()] = 4;
        notificationTypeMap4[NotificationType.POST_REPORTED.ordinal()] = 5;
        notificationTypeMap4[NotificationType.POST_REMOVED.ordinal()] = 6;
        notificationTypeMap4[NotificationType.POST_BOOSTED.ordinal()] = 7;
        notificationTypeMap4[NotificationType.TREASURER_REQUEST.ordinal()] = 8;
        notificationTypeMap4[NotificationType.PAYMENT_REQUESTED.ordinal()] = 9;
        notificationTypeMap4[NotificationType.PAYMENT_RECEIVED.ordinal()] = 10;
        notificationTypeMap4[NotificationType.PAYMENT_REMINDER.ordinal()] = 11;
        notificationTypeMap4[NotificationType.PAYMENT_REJECTED.ordinal()] = 12;
        notificationTypeMap4[NotificationType.PAYMENT_FAILED.ordinal()] = 13;
        notificationTypeMap4[NotificationType.ADVERT_OFFERED.ordinal()] = 14;
        notificationTypeMap4[NotificationType.ADVERT_FINISHED.ordinal()] = 15;
        notificationTypeMap4[NotificationType.MENTION.ordinal()] = 16;
        notificationTypeMap4[NotificationType.POST_COMMENT.ordinal()] = 17;
        notificationTypeMap4[NotificationType.ADMIN_POST.ordinal()] = 18;
        notificationTypeMap4[NotificationType.MEMBER_POST.ordinal()] = 19;
        notificationTypeMap4[NotificationType.EVENT_INVITE.ordinal()] = 20;
        notificationTypeMap4[NotificationType.EVENT_ACCEPTED.ordinal()] = 21;
        notificationTypeMap4[NotificationType.EVENT_UPDATED.ordinal()] = 22;
        notificationTypeMap4[NotificationType.POLL_RESPONSE.ordinal()] = 23;
        notificationTypeMap4[NotificationType.POLL_POSTED.ordinal()] = 24;
        notificationTypeMap4[NotificationType.POLL_CLOSED.ordinal()] = 25;
        notificationTypeMap4[NotificationType.AWARD_RECEIVED.ordinal()] = 26;
        // POST_REACTION sits near the end here at 27, against 6 in notificationTypeMap1; changing
        // a number here changes which case of the switch reading this table is taken.
        notificationTypeMap4[NotificationType.POST_REACTION.ordinal()] = 27;
        notificationTypeMap4[NotificationType.JOIN_CYDADOR.ordinal()] = 28;
    }

    /**
     * Six display-mode tables follow with identical contents, NOTIFICATION to 1 and ACTIVITY to 2;
     * each is its own array, so editing one leaves the others unchanged, and any other DisplayMode
     * constant would read 0.
     */
    public static final int[] displayModeMap1 = new int[NotificationItemProvider.DisplayMode.values().length];

    static {
        displayModeMap1[NotificationItemProvider.DisplayMode.NOTIFICATION.ordinal()] = 1;
        displayModeMap1[NotificationItemProvider.DisplayMode.ACTIVITY.ordinal()] = 2;
    }

    public static final int[] displayModeMap2 = new int[NotificationItemProvider.DisplayMode.values().length];

    static {
        displayModeMap2[NotificationItemProvider.DisplayMode.NOTIFICATION.ordinal()] = 1;
        displayModeMap2[NotificationItemProvider.DisplayMode.ACTIVITY.ordinal()] = 2;
    }

    public static final int[] displayModeMap3 = new int[NotificationItemProvider.DisplayMode.values().length];

    static {
        displayModeMap3[NotificationItemProvider.DisplayMode.NOTIFICATION.ordinal()] = 1;
        displayModeMap3[NotificationItemProvider.DisplayMode.ACTIVITY.ordinal()] = 2;
    }

    public static final int[] displayModeMap4 = new int[NotificationItemProvider.DisplayMode.values().length];

    static {
        displayModeMap4[NotificationItemProvider.DisplayMode.NOTIFICATION.ordinal()] = 1;
        displayModeMap4[NotificationItemProvider.DisplayMode.ACTIVITY.ordinal()] = 2;
    }

    public static final int[] displayModeMap5 = new int[NotificationItemProvider.DisplayMode.values().length];

    static {
        displayModeMap5[NotificationItemProvider.DisplayMode.NOTIFICATION.ordinal()] = 1;
        displayModeMap5[NotificationItemProvider.DisplayMode.ACTIVITY.ordinal()] = 2;
    }

    public static final int[] displayModeMap6 = new int[NotificationItemProvider.DisplayMode.values().length];

    static {
        displayModeMap6[NotificationItemProvider.DisplayMode.NOTIFICATION.ordinal()] = 1;
        displayModeMap6[NotificationItemProvider.DisplayMode.ACTIVITY.ordinal()] = 2;
    }

    /**
     * Maps only the two membership outcomes, MEMBERSHIP_ACCEPTED to 1 and MEMBERSHIP_REJECTED to
     * 2; MEMBERSHIP_REQUEST and every other type read 0. Unlike the other tables in this class,
     * the array is created inside the static block instead of at the declaration, which behaves
     * the same because the block runs before any read.
     */
    public static final int[] notificationTypeMap5;

    static {
        notificationTypeMap5 = new int[NotificationType.values().length];
        notificationTypeMap5[NotificationType.MEMBERSHIP_ACCEPTED.ordinal()] = 1;
        notificationTypeMap5[NotificationType.MEMBERSHIP_REJECTED.ordinal()] = 2;
    }
}
