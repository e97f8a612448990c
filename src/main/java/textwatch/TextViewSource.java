package textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import textbinding.TextChangeObservable;

/**
 * The text of a TextView as a stream: the current text on subscribing, then each change.
 */
public final class TextViewSource extends TextChangeObservable<CharSequence> {
	public final TextView view;

	public TextViewSource(TextView view) {
		this.view = view;
	}

	/**
	 * Passes each change of the text on until it is disposed, which removes it from the view.
	 */
	public static final class Listener extends MainThreadDisposable implements TextWatcher {
		private final TextView view;
		private final Observer<? super CharSequence> observer;

		public Listener(TextView view, Observer<? super CharSequence> observer) {
			this.view = view;
			this.observer = observer;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (!isDisposed()) {
				observer.onNext(s);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		protected void onDispose() {
			view.removeTextChangedListener(this);
		}
	}
}
