/*
 * Static helpers that turn server values (notification type strings, alignment names, item type
 * names, JSON metadata, event and schedule objects) into app model values, plus argument checks,
 * an auth header helper, a list divider factory and date-time conversions. toNotificationKind and
 * notificationKindToKey work as a pair: each dotted key that notificationKindToKey returns is
 * accepted by toNotificationKind and maps back to the same kind. The date-time methods share one
 * zone rule, held in getZoneFor and repeated inline in toDateTimeWithZone: use the device zone,
 * else the zone stored for the property, else UTC. The methods keep no state of their own, so they
 * can be called in any order.
 */
package common;

import user.UserProfile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.model.availability.Schedule;

import app.model12.Action;
import app.model12.Event;
import app.model12.Status2;

import com.vitastudent.my.R;

import app.event.ItemType;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TimeZone;

import app.cards.draft.JsonStringExtractor;

import kotlin.NoWhenBranchMatchedException;

import app.drawer.ApiMapperKt;

import app.maintenance.model.Alignment;

import notification.NotificationType;

import org.json.JSONException;
import org.json.JSONObject;

import app.payment2.Destination;
import app.payment2.PaymentMethod;
import app.payment2.PaymentOption;


import strings.StringUtils;

import util.Strings;

public class ApiMappers {

    /**
     * Throws IllegalArgumentException, not NullPointerException, so callers that catch argument
     * errors see a null here as the same kind of failure as checkNotEmpty.
     */
    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one throws with the given message.
     */
    public static void checkNotEmpty(String str, String errorMessage) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static cx.p_2<Object> clicks(View view) {
        // Fails at once with a NullPointerException that carries the message "view == null",
        // before any wrapper is built around the view.
        Objects.requireNonNull(view, "view == null");
        return new pd.a_2(view);
    }

    /**
     * A null authorization returns the builder unchanged, with no header added; otherwise the name
     * "Authorization" and the prefixed token go to builder.b. For example, "abc" is passed as
     * "Bearer abc".
     */
    public static final rz.d0_2.a_2 addAuthorization(rz.d0_2.a_2 builder, String authorization) {
        if (authorization != null) {
            builder.b("Authorization", bearerToken(authorization));
        }
        return builder;
    }

    /**
     * Prefixes the raw token with "Bearer " and a single space, so "abc" becomes "Bearer abc".
     */
    public static final String bearerToken(String token) {
        return StringUtils.concat("Bearer ", token);
    }

    /**
     * Accepts two spellings for each kind, the uppercase enum-style name and the dotted key, so
     * "EVENT_INVITE" and "notification.eventInvite" both give EVENT_INVITE. Matching is exact and
     * case-sensitive. A null type throws NullPointerException, as a Java string switch does.
     */
    public static final NotificationType toNotificationKind(String type) {
        switch (type) {

            case "PAYMENT_REQUESTED": {
                return NotificationType.PAYMENT_REQUESTED;
            }
            case "notification.paymentRequest": {
                return NotificationType.PAYMENT_REQUESTED;
            }
            case "PAYMENT_RECEIVED": {
                return NotificationType.PAYMENT_RECEIVED;
            }
            case "notification.paymentReceived": {
                return NotificationType.PAYMENT_RECEIVED;
            }
            case "PAYMENT_FAILED": {
                return NotificationType.PAYMENT_FAILED;
            }
            // The key here ends with an apostrophe; it is the exact string that
            // notificationKindToKey returns for PAYMENT_FAILED, so the two methods must change
            // together.
            case "notification.paymentFailed'": {
                return NotificationType.PAYMENT_FAILED;
            }
            case "PAYMENT_REJECTED": {
                return NotificationType.PAYMENT_REJECTED;
            }
            case "notification.paymentRejected": {
                return NotificationType.PAYMENT_REJECTED;
            }
            case "PAYMENT_REMINDER": {
                return NotificationType.PAYMENT_REMINDER;
            }
            case "notification.paymentReminder": {
                return NotificationType.PAYMENT_REMINDER;
            }
            case "EVENT_INVITE": {
                return NotificationType.EVENT_INVITE;
            }
            case "notification.eventInvite": {
                return NotificationType.EVENT_INVITE;
            }
            case "EVENT_UPDATED": {
                return NotificationType.EVENT_UPDATED;
            }
            case "notification.eventUpdated": {
                return NotificationType.EVENT_UPDATED;
            }
            case "EVENT_CANCELLED": {
                return NotificationType.EVENT_CANCELLED;
            }
            case "notification.eventCancelled": {
                return NotificationType.EVENT_CANCELLED;
            }
            case "EVENT_ACCEPTED": {
                return NotificationType.EVENT_ACCEPTED;
            }
            case "notification.eventAck": {
                return NotificationType.EVENT_ACCEPTED;
            }
            case "POLL_POSTED": {
                return NotificationType.POLL_POSTED;
            }
            case "notification.pollPosted": {
                return NotificationType.POLL_POSTED;
            }
            case "POLL_RESPONSE": {
                return NotificationType.POLL_RESPONSE;
            }
            case "notification.pollRs": {
                return NotificationType.POLL_RESPONSE;
            }
            case "POLL_CLOSED": {
                return NotificationType.POLL_CLOSED;
            }
            case "notification.pollClosed": {
                return NotificationType.POLL_CLOSED;
            }
            case "POST_REACTION": {
                return NotificationType.POST_REACTION;
            }
            case "notification.postReaction": {
                return NotificationType.POST_REACTION;
            }
            case "POST_COMMENT": {
                return NotificationType.POST_COMMENT;
            }
            case "notification.postComment": {
                return NotificationType.POST_COMMENT;
            }
            case "POST_BOOSTED": {
                return NotificationType.POST_BOOSTED;
            }
            case "notification.postBoosted": {
                return NotificationType.POST_BOOSTED;
            }
            case "MEMBER_POST": {
                return NotificationType.MEMBER_POST;
            }
            case "notification.memberPost": {
                return NotificationType.MEMBER_POST;
            }
            case "APP_MESSAGE": {
                return NotificationType.APP_MESSAGE;
            }
            case "notification.appMessageNotification": {
                return NotificationType.APP_MESSAGE;
            }
            case "ADMIN_POST": {
                return NotificationType.ADMIN_POST;
            }
            case "notification.adminPost": {
                return NotificationType.ADMIN_POST;
            }
            case "EXTERNAL_POST": {
                return NotificationType.EXTERNAL_POST;
            }
            case "notification.externalPost": {
                return NotificationType.EXTERNAL_POST;
            }
            case "MENTION": {
                return NotificationType.MENTION;
            }
            case "notification.mention": {
                return NotificationType.MENTION;
            }
            case "MEMBERSHIP_REQUEST": {
                return NotificationType.MEMBERSHIP_REQUEST;
            }
            case "notification.membershipRq": {
                return NotificationType.MEMBERSHIP_REQUEST;
            }
            case "MEMBERSHIP_ACCEPTED": {
                return NotificationType.MEMBERSHIP_ACCEPTED;
            }
            case "notification.membershipAck": {
                return NotificationType.MEMBERSHIP_ACCEPTED;
            }
            case "MEMBERSHIP_REJECTED": {
                return NotificationType.MEMBERSHIP_REJECTED;
            }
            case "notification.membershipRejected": {
                return NotificationType.MEMBERSHIP_REJECTED;
            }
            case "POST_REPORTED": {
                return NotificationType.POST_REPORTED;
            }
            case "notification.postReported": {
                return NotificationType.POST_REPORTED;
            }
            case "POST_REMOVED": {
                return NotificationType.POST_REMOVED;
            }
            case "notification.postRemoved": {
                return NotificationType.POST_REMOVED;
            }
            case "TREASURER_REQUEST": {
                return NotificationType.TREASURER_REQUEST;
            }
            case "notification.assumeTreasureRq": {
                return NotificationType.TREASURER_REQUEST;
            }
            case "ADVERT_OFFERED": {
                return NotificationType.ADVERT_OFFERED;
            }
            case "notification.adOffered": {
                return NotificationType.ADVERT_OFFERED;
            }
            case "ADVERT_FINISHED": {
                return NotificationType.ADVERT_FINISHED;
            }
            case "notification.adFinished": {
                return NotificationType.ADVERT_FINISHED;
            }
            // From here on, both spellings of a kind share one case through fall-through, with the
            // same result as the paired cases above.
            case "JOIN_CYDADOR":
            case "notification.joinCydador": {
                return NotificationType.JOIN_CYDADOR;
            }
            case "AWARD_RECEIVED":
            case "notification.award": {
                return NotificationType.AWARD_RECEIVED;
            }
            case "MADE_ADMIN":
            case "notification.madeAdmin": {
                return NotificationType.MADE_ADMIN;
            }
        }

        // Any string not matched above, including "" and the literal "UNKNOWN" that
        // notificationKindToKey returns, becomes UNKNOWN rather than throwing.
        return NotificationType.UNKNOWN;
    }

    /**
     * Event.Dismissed maps to Destination.None. Event.Notice maps to Destination.Bank, with its
     * four string getters passed in the order getGroupId, getFirstName, getLastName, getEmail,
     * followed by a payment option built from the notice's action. Any other event subtype throws
     * NoWhenBranchMatchedException, so adding a subtype means adding a branch here.
     */
    public static final Destination toDomainModel(Event event) {
        if (s4.b_2.e(event, Event.Dismissed.INSTANCE)) {
            return Destination.None.INSTANCE;
        } else if (event instanceof Event.Notice) {
            String noticeTitle = ((Event.Notice) event).getGroupId();
            String noticeSubtitle = ((Event.Notice) event).getFirstName();
            String noticeBody = ((Event.Notice) event).getLastName();
            String buttonLabel = ((Event.Notice) event).getEmail();
            Action action = ((Event.Notice) event).getAction();
            PaymentOption paymentOption;
            // Action.Details becomes a PaymentOption.Card built from name, email, phone, street
            // and city, in that order.
            if (action instanceof Action.Details) {
                paymentOption = new PaymentOption.Card(((Action.Details) action).getName(), ((Action.Details) action).getEmail(), ((Action.Details) action).getPhone(), ((Action.Details) action).getStreet(), ((Action.Details) action).getCity());
            } else if (action instanceof Action.Failure) {
                // For Action.Failure, a Status2.Empty status gives NonePaymentMethod and a
                // Status2.Message2 status gives a TokenPaymentMethod built from its getGroupId.
                // The method is wrapped with the action's getResId in a PaymentOption.Wallet.
                Status2 status = ((Action.Failure) action).getStatus();
                PaymentMethod paymentMethod;
                if (s4.b_2.e(status, Status2.Empty.INSTANCE)) {
                    paymentMethod = PaymentMethod.NonePaymentMethod.INSTANCE;
                } else if (status instanceof Status2.Message2) {
                    paymentMethod = new PaymentMethod.TokenPaymentMethod(((Status2.Message2) status).getGroupId());
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                paymentOption = new PaymentOption.Wallet(paymentMethod, ((Action.Failure) action).getResId());
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return new Destination.Bank(noticeTitle, noticeSubtitle, noticeBody, buttonLabel, paymentOption);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }


    /**
     * Reads property.b.i as a calendar in the UTC time zone and takes its time. That instant and
     * the zone chosen by getZoneFor for the same property are passed to m00.p_2.d0.
     */
    public static final m00.p_2 toUtcDateTime(r2.e_2 timezoneInfo, x2.q_2 property) {
        return m00.p_2.d0(m00.d_2.G(property.b.i.m(TimeZone.getTimeZone("UTC")).getTime()), getZoneFor(timezoneInfo, property));
    }

    /**
     * Builds a vertical divider for a RecyclerView. When R.drawable.divider resolves to null, a
     * message is logged and the decoration keeps its default drawable instead of failing.
     */
    public static final DividerItemDecoration createDivider(Context context) {
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Object lock = b0.b_2.a;
        Drawable drawable = b0.b_2.c_2.b(context, R.drawable.divider);
        if (drawable != null) {
            decoration.setDrawable(drawable);
        } else {
            x00.a_2.a.g("Unable to set drawable as was null");
        }
        return decoration;
    }


    /**
     * Returns null when the user has no extra data, or when that data is not valid JSON; the
     * JSONException is logged with the raw metadata and its cause. Otherwise it returns whatever
     * the "membershipId" extractor yields for the parsed object, cast to String.
     */
    public static final String getMembershipId(UserProfile user) {
        String metadata = user.getExtraData();
        az.l_2<JSONObject, String> extractor = new JsonStringExtractor("membershipId");
        Object membershipId = null;
        if (metadata != null) {
            try {
                membershipId = extractor.invoke(new JSONObject(metadata));
            } catch (JSONException e) {
                x00.a_2.a.g(Messages.withCause(e, Strings.builderOf("Failed to get \"", "membershipId", "\" from metadata: ", metadata, "\n\tCause: ")));
            }
        }
        return (String) membershipId;
    }

    /**
     * Unlike toUtcDateTime, the time is taken straight from property.b with no UTC calendar step.
     * The value built with the property's zone is then passed through S with m00.m_2.G().
     */
    public static final m00.p_2 toDateTimeFromDate(r2.e_2 timezoneInfo, x2.s_2 property) {
        m00.d_2 start = m00.d_2.G(property.b.getTime());
        m00.m_2 zone = getZoneFor(timezoneInfo, property);
        return m00.p_2.d0(start, zone).S(m00.m_2.G());
    }

    /**
     * The reverse of toNotificationKind, always giving the dotted key form and never the uppercase
     * name. UNKNOWN, and any constant not listed, gives the literal "UNKNOWN". A null type throws
     * NullPointerException, as a Java enum switch does.
     */
    public static final String notificationKindToKey(NotificationType type) {
        switch (type) {
            case PAYMENT_REQUESTED: {
                return "notification.paymentRequest";
            }
            case PAYMENT_RECEIVED: {
                return "notification.paymentReceived";
            }
            case PAYMENT_FAILED: {
                return "notification.paymentFailed'";
            }
            case PAYMENT_REJECTED: {
                return "notification.paymentRejected";
            }
            case PAYMENT_REMINDER: {
                return "notification.paymentReminder";
            }
            case POST_BOOSTED: {
                return  "notification.postBoosted";
            }
            case POST_COMMENT: {
                return "notification.postComment";
            }
            case POST_REACTION: {
                return "notification.postReaction";
            }
            case MENTION: {
                return "notification.mention";
            }
            case AWARD_RECEIVED: {
                return "notification.award";
            }
            case EVENT_INVITE: {
                return "notification.eventInvite";
            }
            case EVENT_ACCEPTED: {
                return "notification.eventAck";
            }
            case EVENT_UPDATED: {
                return "notification.eventUpdated";
            }
            case EVENT_CANCELLED: {
                return "notification.eventCancelled";
            }
            case POLL_POSTED: {
                return "notification.pollPosted";
            }
            case ADVERT_OFFERED: {
                return "notification.adOffered";
            }
            case ADVERT_FINISHED: {
                return "notification.adFinished";
            }
            case MEMBER_POST: {
                return "notification.memberPost";
            }
            case ADMIN_POST: {
                return "notification.adminPost";
            }
            case EXTERNAL_POST: {
                return "notification.externalPost";
            }
            case TREASURER_REQUEST: {
                return "notification.assumeTreasureRq";
            }
            case POST_REMOVED: {
                return "notification.postRemoved";
            }
            case POLL_RESPONSE: {
                return "notification.pollRs";
            }
            case POLL_CLOSED: {
                return "notification.pollClosed";
            }
            case MEMBERSHIP_REJECTED: {
                return "notification.membershipRejected";
            }
            case MEMBERSHIP_REQUEST: {
                return "notification.membershipRq";
            }
            case JOIN_CYDADOR: {
                return "notification.joinCydador";
            }
            case POST_REPORTED: {
                return "notification.postReported";
            }
            case MADE_ADMIN: {
                return "notification.madeAdmin";
            }
            case MEMBERSHIP_ACCEPTED: {
                return "notification.membershipAck";
            }
            case APP_MESSAGE: {
                return "notification.appMessageNotification";
            }
            case UNKNOWN: default: {
                return "UNKNOWN";
            }
        }
    }

    /**
     * Gives the same instant as toUtcDateTime. The zone is chosen inline with the same three-way
     * rule as getZoneFor, so a change to that rule has to be made in both places.
     */
    public static final m00.p_2 toDateTimeWithZone(r2.e_2 timezoneInfo, x2.q_2 property) {
        String zoneId;
        m00.d_2 start = m00.d_2.G(property.b.i.m(TimeZone.getTimeZone("UTC")).getTime());
        if (timezoneInfo.b(property)) {
            zoneId = TimeZone.getDefault().getID();
        } else {
            r2.d_2 zoneEntry = timezoneInfo.b.get(property);
            zoneId = zoneEntry != null ? zoneEntry.a.getID() : "UTC";
        }
        return m00.p_2.d0(start, m00.m_2.C(zoneId));
    }

    /**
     * A null type returns null. A name that is not an exact, case-sensitive ItemType constant
     * makes valueOf throw IllegalArgumentException, which is turned into UNKNOWN. So "foo" gives
     * UNKNOWN, while null gives null.
     */
    public static final ItemType parseTypeOrNull(String type) {
        try {

            return (type != null ? ItemType.valueOf(type) : null);
        } catch (IllegalArgumentException ex) {
            return ItemType.UNKNOWN;
        }
    }

    /**
     * Also maps null to UNKNOWN, so this never returns null: null, "" and "foo" all give UNKNOWN.
     */
    public static final ItemType parseTypeOrUnknown(String type) {
        ItemType parsed = parseTypeOrNull(type);
        return parsed != null ? parsed : ItemType.UNKNOWN;
    }

    /**
     * Only the exact uppercase names match, so "left" is not "LEFT". A null alignment throws
     * NullPointerException from the string switch.
     */
    public static final Alignment toMenuTextAlignment(String alignment) {
        switch (alignment) {
            case "LEFT": {
                return Alignment.LEFT;
            }
            case "RIGHT": {
                return Alignment.RIGHT;
            }
            case "CENTERED": {
                return Alignment.CENTERED;
            }
            case "JUSTIFIED": {
                return Alignment.JUSTIFIED;
            }
            case "TOP": {
                return Alignment.TOP;
            }
            case "TOP_LEFT": {
                return Alignment.TOP_LEFT;
            }
            case "TOP_RIGHT": {
                return Alignment.TOP_RIGHT;
            }
            case "TOP_CENTERED": {
                return Alignment.TOP_CENTERED;
            }
            case "TOP_JUSTIFIED": {
                return Alignment.TOP_JUSTIFIED;
            }
            case "BOTTOM": {
                return Alignment.BOTTOM;
            }
            case "BOTTOM_LEFT": {
                return Alignment.BOTTOM_LEFT;
            }
            case "BOTTOM_RIGHT": {
                return Alignment.BOTTOM_RIGHT;
            }
            case "BOTTOM_CENTERED": {
                return Alignment.BOTTOM_CENTERED;
            }
            case "BOTTOM_JUSTIFIED": {
                return Alignment.BOTTOM_JUSTIFIED;
            }
        }
        // Unmatched names are logged, and the method falls back to CENTERED instead of throwing,
        // so an unknown value from the server still lays out.
        x00.a_2.a.g(StringUtils.concat("Unable to map menu item text alignment: ", alignment));
        return Alignment.CENTERED;
    }

    /**
     * Builds the model's opening TimeSlot from the source period's start, end and mapped action.
     * Each transition rule, in iteration order, becomes one Schedule.Period holding its from value
     * and action and its to value and action.
     */
    public static final Schedule toModelWithItems(app.schedule.Schedule schedule) {
        Schedule.TimeSlot startSlot = new Schedule.TimeSlot(schedule.getPeriod().getStart(), schedule.getPeriod().getEnd(), ApiMapperKt.mapAction(schedule.getPeriod().getPeriod()));
        Iterable<app.schedule.Schedule.TransitionRule> rules = schedule.getSlots();
        // The value from qy.i_2.L(rules, 10) is only the list's initial capacity; the loop below
        // fills it one entry per rule.
        ArrayList<Schedule.Period> schedulePeriods = new ArrayList<>(qy.i_2.L(rules, 10));
        for (app.schedule.Schedule.TransitionRule rule : rules) {
            schedulePeriods.add(new Schedule.Period(rule.getFromValue(), ApiMapperKt.mapAction(rule.getFromPeriod()), rule.getToValue(), ApiMapperKt.mapAction(rule.getToPeriod())));
        }
        return new Schedule(startSlot, schedulePeriods);
    }

    /**
     * When timezoneInfo.b(key) is true, the device's default zone ID is used. Otherwise the entry
     * stored under key in timezoneInfo.b supplies its zone ID, and a missing entry falls back to
     * "UTC". The chosen ID is then passed to m00.m_2.C.
     */
    public static final m00.m_2 getZoneFor(r2.e_2 timezoneInfo, x2.e0_2 key) {
        String id;
        if (timezoneInfo.b(key)) {
            id = TimeZone.getDefault().getID();
        } else {
            r2.d_2 zoneEntry = timezoneInfo.b.get(key);
            id = zoneEntry != null ? zoneEntry.a.getID() : "UTC";
        }
        return m00.m_2.C(id);
    }
}
