package app.status;

import model.ListingStatus;

public final class ListingStatusSwitchMap {

    /**
     * Indexed by ordinal, so reordering ListingStatus is safe; unlisted constants keep 0 and match
     * no case.
     */
    public static final int[] $SwitchMap$model$ListingStatus = new int[ListingStatus.values().length];

    static {
        $SwitchMap$model$ListingStatus[ListingStatus.OPEN.ordinal()] = 1;
        $SwitchMap$model$ListingStatus[ListingStatus.CLOSED.ordinal()] = 2;
        $SwitchMap$model$ListingStatus[ListingStatus.HELD.ordinal()] = 3;
        $SwitchMap$model$ListingStatus[ListingStatus.ARCHIVED.ordinal()] = 4;
        $SwitchMap$model$ListingStatus[ListingStatus.CANCELLED.ordinal()] = 5;
    }
}
