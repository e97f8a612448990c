package app.events;

import reactive.Observable;

import subscriptions.Subscription;

import functions.Consumer;

public abstract class EventSource<T> extends Observable<T> {
  /**
   * The receiver may be typed to Subscription or any supertype of it.
   */
  abstract public void dispatch(Consumer<? super Subscription> receiver);
}
