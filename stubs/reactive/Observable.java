package reactive;

import io.reactivex.disposables.Disposable;

// RxJava 2's Observable under a readable name: an io.reactivex.Observable whose subclasses receive
// each subscriber as a reactive.Observer in subscribeActual().
public abstract class Observable<T> extends io.reactivex.Observable<T> {

    protected abstract void subscribeActual(Observer<? super T> observer);

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(io.reactivex.Observer<? super T> observer) {
        subscribeActual(observer instanceof Observer ? (Observer<? super T>) observer : new Forwarding<T>(observer));
    }

    /** Hands every call on to an io.reactivex.Observer. */
    private static final class Forwarding<T> implements Observer<T> {
        private final io.reactivex.Observer<? super T> observer;

        Forwarding(io.reactivex.Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            observer.onSubscribe(d);
        }

        @Override
        public void onNext(T value) {
            observer.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            observer.onError(e);
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }
}
