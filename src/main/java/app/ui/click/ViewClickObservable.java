/*
 * Turns clicks on one View into an observable stream. Subscribing off the main thread fails the
 * observer with an error. Otherwise a listener is passed to the observer as its disposable and
 * installed on the view. Each click emits the AppSingleton instance until disposal removes the
 * view's listener.
 */
package app.ui.click;

import android.os.Looper;
import android.view.View;

import app.singleton.AppSingleton;
import disposables.BaseDisposable;
import reactive.Observable;
import reactive.Observer;

public final class ViewClickObservable extends Observable<Object> {

  public final View view;

  public ViewClickObservable(View view) {
    this.view = view;
  }

  @Override public void subscribeActual(Observer<? super Object> observer) {
    // Click listeners may only be attached from the main thread.
    boolean onMainThread;
    if (Looper.myLooper() != Looper.getMainLooper()) {
      observer.onError(new IllegalStateException(new StringBuilder("Expected to be called on the main thread but was ")
          .append(Thread.currentThread().getName()).toString()));
      onMainThread = false;
    } else {
      onMainThread = true;
    }
    if (!onMainThread) {
      return;
    }
    // The view holds one click listener, so setting this one replaces any earlier subscriber's
    // listener.
    ViewClickListener listener = new ViewClickListener(view, observer);
    observer.onSubscribe(listener);
    view.setOnClickListener(listener);
  }

  public static final class ViewClickListener extends BaseDisposable implements View.OnClickListener {
    public final View view;
    public final Observer<? super Object> observer;

    public ViewClickListener(View view, Observer<? super Object> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override public void onDispose() {
      view.setOnClickListener(null);
    }

    @Override public void onClick(View v) {
      // Clicks that arrive after disposal are dropped.
      if (!isDisposed()) {
        observer.onNext(AppSingleton.INSTANCE);
      }
    }
  }
}
