package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

// Room's RxJava 2 helpers (RxRoom) under their shrunken name, as the generated DAOs use them:
// a() is createFlowable, which runs the query once and again each time one of the tables changes;
// b() is createSingle. They give RxJava's types under the names the DAOs declare (cx.g_2, cx.v_2).
public class h_2 {

    h_2() {
    }

    public static <T> cx.g_2<T> a(RoomDatabase database, boolean inTransaction, String[] tableNames,
            Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction
                ? database.getTransactionExecutor() : database.getQueryExecutor());
        Maybe<T> query = Maybe.fromCallable(callable);
        Flowable<Object> changes = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(tables);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                database.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposables.fromAction(
                        () -> database.getInvalidationTracker().removeObserver(observer)));
            }
            if (!emitter.isCancelled()) {
                emitter.onNext(tableNames);
            }
        }, BackpressureStrategy.LATEST);
        return new cx.g_2<>(changes.subscribeOn(scheduler).unsubscribeOn(scheduler)
                .observeOn(scheduler).concatMapMaybe(change -> query));
    }

    public static <T> cx.v_2<T> b(Callable<T> callable) {
        return new cx.v_2<>(Single.fromCallable(callable));
    }
}
