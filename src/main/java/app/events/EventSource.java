package app.events;

import reactive.Observable;

import io.reactivex.disposables.Disposable;

import functions.Consumer;

public abstract class EventSource<T> extends Observable<T> {
  /**
   * The receiver may be typed to Disposable or any supertype of it.
   */
  abstract public void dispatch(Consumer<? super Disposable> receiver);
}
