package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views that PostMediaEventFragment looks up and hands in.
 */
public final class FragmentPostMediaEventBinding {

    @NonNull
    public final ConstraintLayout rootView;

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
    public final View currency;

    @NonNull
    public final View currencyDivider;

    @NonNull
    public final View descriptionDivider;

    @NonNull
    public final View disabledPaidEvent;

    @NonNull
    public final TextView disabledTitle;

    @NonNull
    public final View end;

    @NonNull
    public final View endDivider;

    @NonNull
    public final View endGuideline;

    @NonNull
    public final View eventLink;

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
    public final View location;

    @NonNull
    public final View locationDivider;

    @NonNull
    public final View numberOfGuests;

    @NonNull
    public final View numberOfSpaces;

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

    @NonNull
    public final View price;

    @NonNull
    public final View priceDisabled;

    @NonNull
    public final View priceDivider;

    @NonNull
    public final TextView priceTitle;

    @NonNull
    public final View requiredInfoFields;

    @NonNull
    public final View requiredInfoFieldsDivider;

    @NonNull
    public final View start;

    @NonNull
    public final View startDivider;

    @NonNull
    public final View startGuideline;

    @NonNull
    public final View timeDivider;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleDivider;

    public FragmentPostMediaEventBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat addRequiredInfo, @NonNull View addRequiredInfoDivider, @NonNull SwitchCompat allDay, @NonNull FrameLayout allDayContainer, @NonNull View allDayDivider, @NonNull FrameLayout allowAdditionalContainer, @NonNull SwitchCompat allowAdditionalGuests, @NonNull View allowAdditionalGuestsDivider, @NonNull View currency, @NonNull View currencyDivider, @NonNull View descriptionDivider, @NonNull View disabledPaidEvent, @NonNull TextView disabledTitle, @NonNull View end, @NonNull View endDivider, @NonNull View endGuideline, @NonNull View eventLink, @NonNull View guestsDivider, @NonNull SwitchCompat hideGuests, @NonNull FrameLayout hideGuestsContainer, @NonNull View hideGuestsDivider, @NonNull FrameLayout infoContainer, @NonNull View linkDivider, @NonNull View location, @NonNull View locationDivider, @NonNull View numberOfGuests, @NonNull View numberOfSpaces, @NonNull View numberOfSpacesDivider, @NonNull SwitchCompat paidEvent, @NonNull View paidEventDivider, @NonNull FrameLayout paymentContainer, @NonNull View paymentDivider, @NonNull View price, @NonNull View priceDisabled, @NonNull View priceDivider, @NonNull TextView priceTitle, @NonNull View requiredInfoFields, @NonNull View requiredInfoFieldsDivider, @NonNull View start, @NonNull View startDivider, @NonNull View startGuideline, @NonNull View timeDivider, @NonNull TextView title, @NonNull TextView titleDivider) {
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
}
