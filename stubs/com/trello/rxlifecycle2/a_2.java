// A predicate of RxLifecycle 2 under its shrunken name: true for the one lifecycle event it was given.
package com.trello.rxlifecycle2;

import io.reactivex.functions.Predicate;

public final class a_2<R> implements Predicate<R> {
    private final R event;

    public a_2(R event) {
        this.event = event;
    }

    @Override
    public boolean test(R lifecycleEvent) {
        return lifecycleEvent.equals(event);
    }
}
