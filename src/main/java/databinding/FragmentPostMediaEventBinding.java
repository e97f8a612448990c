/*
 * Holds the event post form's views, passed in one by one through a public constructor rather than
 * looked up here. The caller therefore decides where each view comes from, and nothing checks
 * them. Unlike the other bindings it does not implement ViewBinding, though it does have getRoot.
 * After the fields, getters give observers the same views under other names. Three views have two
 * getters each (currency, price and start), and a change made through either name is visible
 * through the other.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.cydador.android.core.ui.edittext.UnfocusableEditText;
import com.cydador.android.core.ui.view.InfoItemArrowedView;
import com.cydador.android.core.ui.views.textinput.CurrencyInput;

/**
 * Views that PostMediaEventFragment looks up and hands in (layout fragment_post_media_event). The
 * event's observers read some of them under other names; those getters follow the fields.
 */
public final class FragmentPostMediaEventBinding {

    /**
     * Public, unlike rootView in most bindings here, so the root can be read either from the field
     * or through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Fields run in alphabetical order, matching the constructor's parameters. Switches are
     * SwitchCompat, rows are InfoItemArrowedView, and dividers and overlays are plain View.
     */
    @NonNull
    public final SwitchCompat addRequiredInfo;

    @NonNull
    public final View addRequiredInfoDivider;

    @NonNull
    public final SwitchCompat allDay;

    @NonNull
    public final FrameLayout allDayContainer;

    @NonNull
    public final View allDayDivider;

    @NonNull
    public final FrameLayout allowAdditionalContainer;

    @NonNull
    public final SwitchCompat allowAdditionalGuests;

    @NonNull
    public final View allowAdditionalGuestsDivider;

    @NonNull
    public final InfoItemArrowedView currency;

    @NonNull
    public final View currencyDivider;

    @NonNull
    public final View descriptionDivider;

    /**
     * disabledPaidEvent and disabledTitle are plain View, so only View members such as visibility,
     * enabled state and click handling are available on them.
     */
    @NonNull
    public final View disabledPaidEvent;

    @NonNull
    public final View disabledTitle;

    @NonNull
    public final InfoItemArrowedView end;

    @NonNull
    public final View endDivider;

    /**
     * endGuideline and startGuideline are ConstraintLayout guidelines. They draw nothing, and
     * moving one moves every view constrained to it.
     */
    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final InfoItemArrowedView eventLink;

    @NonNull
    public final View guestsDivider;

    @NonNull
    public final SwitchCompat hideGuests;

    @NonNull
    public final FrameLayout hideGuestsContainer;

    @NonNull
    public final View hideGuestsDivider;

    @NonNull
    public final FrameLayout infoContainer;

    @NonNull
    public final View linkDivider;

    @NonNull
    public final InfoItemArrowedView location;

    @NonNull
    public final View locationDivider;

    @NonNull
    public final InfoItemArrowedView numberOfGuests;

    @NonNull
    public final InfoItemArrowedView numberOfSpaces;

    @NonNull
    public final View numberOfSpacesDivider;

    @NonNull
    public final SwitchCompat paidEvent;

    @NonNull
    public final View paidEventDivider;

    @NonNull
    public final FrameLayout paymentContainer;

    @NonNull
    public final View paymentDivider;

    /**
     * A CurrencyInput, reached by observers through both getU and getPriceInput.
     */
    @NonNull
    public final CurrencyInput price;

    @NonNull
    public final View priceDisabled;

    @NonNull
    public final View priceDivider;

    @NonNull
    public final TextView priceTitle;

    @NonNull
    public final InfoItemArrowedView requiredInfoFields;

    @NonNull
    public final View requiredInfoFieldsDivider;

    @NonNull
    public final InfoItemArrowedView start;

    @NonNull
    public final View startDivider;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final View timeDivider;

    /**
     * An UnfocusableEditText, reached by observers through getZ.
     */
    @NonNull
    public final UnfocusableEditText title;

    @NonNull
    public final View titleDivider;

    /**
     * Takes 45 views positionally, 21 of them typed only as View, so any view, even a switch,
     * compiles in any of those slots. The parameter order must follow the field order for each
     * field to hold its intended view.
     */
    public FragmentPostMediaEventBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat addRequiredInfo, @NonNull View addRequiredInfoDivider, @NonNull SwitchCompat allDay, @NonNull FrameLayout allDayContainer, @NonNull View allDayDivider, @NonNull FrameLayout allowAdditionalContainer, @NonNull SwitchCompat allowAdditionalGuests, @NonNull View allowAdditionalGuestsDivider, @NonNull InfoItemArrowedView currency, @NonNull View currencyDivider, @NonNull View descriptionDivider, @NonNull View disabledPaidEvent, @NonNull View disabledTitle, @NonNull InfoItemArrowedView end, @NonNull View endDivider, @NonNull Guideline endGuideline, @NonNull InfoItemArrowedView eventLink, @NonNull View guestsDivider, @NonNull SwitchCompat hideGuests, @NonNull FrameLayout hideGuestsContainer, @NonNull View hideGuestsDivider, @NonNull FrameLayout infoContainer, @NonNull View linkDivider, @NonNull InfoItemArrowedView location, @NonNull View locationDivider, @NonNull InfoItemArrowedView numberOfGuests, @NonNull InfoItemArrowedView numberOfSpaces, @NonNull View numberOfSpacesDivider, @NonNull SwitchCompat paidEvent, @NonNull View paidEventDivider, @NonNull FrameLayout paymentContainer, @NonNull View paymentDivider, @NonNull CurrencyInput price, @NonNull View priceDisabled, @NonNull View priceDivider, @NonNull TextView priceTitle, @NonNull InfoItemArrowedView requiredInfoFields, @NonNull View requiredInfoFieldsDivider, @NonNull InfoItemArrowedView start, @NonNull View startDivider, @NonNull Guideline startGuideline, @NonNull View timeDivider, @NonNull UnfocusableEditText title, @NonNull View titleDivider) {
        this.rootView = rootView;
        this.addRequiredInfo = addRequiredInfo;
        this.addRequiredInfoDivider = addRequiredInfoDivider;
        this.allDay = allDay;
        this.allDayContainer = allDayContainer;
        this.allDayDivider = allDayDivider;
        this.allowAdditionalContainer = allowAdditionalContainer;
        this.allowAdditionalGuests = allowAdditionalGuests;
        this.allowAdditionalGuestsDivider = allowAdditionalGuestsDivider;
        this.currency = currency;
        this.currencyDivider = currencyDivider;
        this.descriptionDivider = descriptionDivider;
        this.disabledPaidEvent = disabledPaidEvent;
        this.disabledTitle = disabledTitle;
        this.end = end;
        this.endDivider = endDivider;
        this.endGuideline = endGuideline;
        this.eventLink = eventLink;
        this.guestsDivider = guestsDivider;
        this.hideGuests = hideGuests;
        this.hideGuestsContainer = hideGuestsContainer;
        this.hideGuestsDivider = hideGuestsDivider;
        this.infoContainer = infoContainer;
        this.linkDivider = linkDivider;
        this.location = location;
        this.locationDivider = locationDivider;
        this.numberOfGuests = numberOfGuests;
        this.numberOfSpaces = numberOfSpaces;
        this.numberOfSpacesDivider = numberOfSpacesDivider;
        this.paidEvent = paidEvent;
        this.paidEventDivider = paidEventDivider;
        this.paymentContainer = paymentContainer;
        this.paymentDivider = paymentDivider;
        this.price = price;
        this.priceDisabled = priceDisabled;
        this.priceDivider = priceDivider;
        this.priceTitle = priceTitle;
        this.requiredInfoFields = requiredInfoFields;
        this.requiredInfoFieldsDivider = requiredInfoFieldsDivider;
        this.start = start;
        this.startDivider = startDivider;
        this.startGuideline = startGuideline;
        this.timeDivider = timeDivider;
        this.title = title;
        this.titleDivider = titleDivider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The add-required-info switch (SwitchObserver) */
    @NonNull
    public SwitchCompat getB() {
        // Like every getter below, it returns a stored field with no lookup, so repeated calls
        // give the same instance.
        return addRequiredInfo;
    }

    /** The all-day switch (ToggleStartObserver) */
    @NonNull
    public SwitchCompat getC() {
        return allDay;
    }

    /** The cap-guest-spaces switch (CheckedObserver) */
    @NonNull
    public SwitchCompat getF() {
        return allowAdditionalGuests;
    }

    /** The currency row (CategoryClickListener, EventStateObserver) */
    @NonNull
    public InfoItemArrowedView getG() {
        // Returns the same view as getCurrencyInfo. A View keeps one click listener, so a listener
        // set through either getter replaces one set through the other.
        return currency;
    }

    /** The currency row (CurrencyObserver) */
    @NonNull
    public InfoItemArrowedView getCurrencyInfo() {
        // Same instance as getG; text or state set here is what callers of getG see.
        return currency;
    }

    /** The end date and time row (EventDateObserver, AdditionalValueObserver2, ToggleStartObserver) */
    @NonNull
    public InfoItemArrowedView getI() {
        // One view shared by three observers; whatever one of them writes to it, the others read
        // back.
        return end;
    }

    /** The allow-guests switch (LockedObserver) */
    @NonNull
    public SwitchCompat getL() {
        return hideGuests;
    }

    /** The place row (NoteObserver) */
    @NonNull
    public InfoItemArrowedView getO() {
        return location;
    }

    /** The guest spaces row (GuestSpacesObserver, GuestCountObserver, CheckedObserver) */
    @NonNull
    public InfoItemArrowedView getP() {
        return numberOfGuests;
    }

    /** The number of spaces row (GuestCountObserver) */
    @NonNull
    public InfoItemArrowedView getQ() {
        return numberOfSpaces;
    }

    /** The paid-event switch (VisibilityObserver, HideRowObserver) */
    @NonNull
    public SwitchCompat getR() {
        return paidEvent;
    }

    /** The paid-event row's divider (HideRowObserver) */
    @NonNull
    public View getS() {
        // Only a plain View, so callers can change its visibility or layout but no row content.
        return paidEventDivider;
    }

    /** The price section (VisibilityObserver) */
    @NonNull
    public FrameLayout getT() {
        return paymentContainer;
    }

    /** The price (EventStateObserver) */
    @NonNull
    public CurrencyInput getU() {
        // Same CurrencyInput as getPriceInput, so a value set by one observer is the value the
        // other reads.
        return price;
    }

    /** The price (CurrencyObserver) */
    @NonNull
    public CurrencyInput getPriceInput() {
        // Same instance as getU.
        return price;
    }

    /** The overlay over the price while it may not be changed (EventStateObserver) */
    @NonNull
    public View getV() {
        // A plain View lying over the price, so only View members such as visibility or click
        // handling apply.
        return priceDisabled;
    }

    /** The price title (EventStateObserver) */
    @NonNull
    public TextView getW() {
        return priceTitle;
    }

    /** The required-info row (SwitchObserver) */
    @NonNull
    public InfoItemArrowedView getX() {
        return requiredInfoFields;
    }

    /** The start date and time row (ToggleStartObserver) */
    @NonNull
    public InfoItemArrowedView getY() {
        // Same row as getDateTimeInfo; both getters reach one start view.
        return start;
    }

    /** The start date and time row (DateInfoObserver, AdditionalValueObserver) */
    @NonNull
    public InfoItemArrowedView getDateTimeInfo() {
        // Same instance as getY, so the date text written here is what ToggleStartObserver's view
        // shows.
        return start;
    }

    /** The title field (TextObserver) */
    @NonNull
    public UnfocusableEditText getZ() {
        return title;
    }

    /** The link row (LinkChangedObserver) */
    @NonNull
    public InfoItemArrowedView getLinkInfo() {
        // Returns eventLink, the only getter for that row.
        return eventLink;
    }
}
