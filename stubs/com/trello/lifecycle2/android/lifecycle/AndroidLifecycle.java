// Stand-in for RxLifecycle 2's android-lifecycle part (built on the pre-AndroidX arch lifecycle, so it
// cannot load here), on androidx.lifecycle; hands on to the served RxLifecycle core.
package com.trello.lifecycle2.android.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class AndroidLifecycle implements LifecycleProvider<Lifecycle.Event>, LifecycleObserver {
    /** lifecycleSubject: the owner's lifecycle events as they happen */
    public final BehaviorSubject<Lifecycle.Event> i = BehaviorSubject.create();

    public static LifecycleProvider<Lifecycle.Event> createLifecycleProvider(LifecycleOwner owner) {
        return new AndroidLifecycle(owner);
    }

    public AndroidLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        return i.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(Lifecycle.Event event) {
        return RxLifecycle.bindUntilEvent(i, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(i, last -> {
            switch (last) {
                case ON_CREATE: return Lifecycle.Event.ON_DESTROY;
                case ON_START: return Lifecycle.Event.ON_STOP;
                case ON_RESUME: return Lifecycle.Event.ON_PAUSE;
                case ON_PAUSE: return Lifecycle.Event.ON_STOP;
                case ON_STOP: return Lifecycle.Event.ON_DESTROY;
                // Once ON_DESTROY has come, and for any other unmapped event, this stub throws
                // IllegalStateException, unlike RxLifecycle's own mapping, which throws its
                // OutsideLifecycleException once the lifecycle has ended.
                default: throw new IllegalStateException("Lifecycle has ended! Last event was " + last);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onEvent(LifecycleOwner owner, Lifecycle.Event event) {
        i.onNext(event);
        if (event == Lifecycle.Event.ON_DESTROY) owner.getLifecycle().removeObserver(this);
    }
}
