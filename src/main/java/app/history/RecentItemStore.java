/*
 * Implements ViewState with a constructor that takes a RoomDatabase but keeps no fields and no
 * reference to it.
 */
package app.history;

import java.util.concurrent.atomic.AtomicBoolean;

import k1.RoomDatabase;

public final class RecentItemStore implements ViewState {

    public RecentItemStore(final RoomDatabase __db) {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
