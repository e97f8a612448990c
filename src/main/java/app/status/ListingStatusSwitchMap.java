package app.status;

import app.event.TicketStatus;

public final class ListingStatusSwitchMap {

    /**
     * Indexed by ordinal, so reordering TicketStatus (the listing status) is safe; unlisted constants keep 0 and match
     * no case.
     */
    public static final int[] $SwitchMap$model$ListingStatus = new int[TicketStatus.values().length];

    static {
        $SwitchMap$model$ListingStatus[TicketStatus.OPEN.ordinal()] = 1;
        $SwitchMap$model$ListingStatus[TicketStatus.CLOSED.ordinal()] = 2;
        $SwitchMap$model$ListingStatus[TicketStatus.HELD.ordinal()] = 3;
        $SwitchMap$model$ListingStatus[TicketStatus.ARCHIVED.ordinal()] = 4;
        $SwitchMap$model$ListingStatus[TicketStatus.CANCELLED.ordinal()] = 5;
    }
}
