package androidx.room;

import java.util.concurrent.Callable;

// Room's RxJava 2 helpers under their readable name, with the shrunken members (a, b) of
// androidx.room.h_2 beside the readable ones; both give RxJava's types under the names the DAOs
// declare.
public final class RxRoom extends h_2 {

    private RxRoom() {
    }

    public static <T> cx.g_2<T> createFlowable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        return a(database, inTransaction, tableNames, callable);
    }

    public static <T> cx.v_2<T> createSingle(Callable<T> callable) {
        return b(callable);
    }
}
