/*
 * Adapts a text view's edits into Observables: subscribing registers a listener on the view that
 * forwards each change to the observer. Both variants require the instance to be a TextViewSource
 * and differ only in whether the current text is emitted first.
 */
package textbinding;

import rx.Observable;
import rx.Observer;

import textwatch.TextViewSource;

public abstract class TextChangeObservable<T>
extends Observable<T> {

	// Emits the current text right after subscribing, then every change.
	@Override
	public final void subscribeActual(Observer<? super T> observer) {
		TextViewSource source = (TextViewSource) this;
		TextViewSource.Listener listener = new TextViewSource.Listener(source.view, (Observer) observer);
		observer.onSubscribe(listener);
		source.view.addTextChangedListener(listener);
		// Read after the listener is registered, so an edit made in between is still forwarded by
		// the listener.
		observer.onNext((T) source.view.getText());
	}

	// Emits only the changes, without the current text.
	public final class TextWatcherObservable
			extends Observable<T> {

		@Override
		public void subscribeActual(Observer<? super T> observer) {
			TextViewSource source = (TextViewSource) TextChangeObservable.this;
			TextViewSource.Listener listener = new TextViewSource.Listener(source.view, (Observer) observer);
			observer.onSubscribe(listener);
			source.view.addTextChangedListener(listener);
		}

	}

}
