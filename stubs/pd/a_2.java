package pd;

import android.view.View;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

// RxBinding's view-click Observable under its shrunken name: each click on the view is emitted
// (as Unit) to the subscriber; disposing the subscription takes the click listener off the view.
public final class a_2 extends cx.p_2<Object> {

    public a_2(View view) {
        super((ObservableSource<Object>) observer -> {
            Disposable disposable = Disposables.fromAction(() -> view.setOnClickListener(null));
            observer.onSubscribe(disposable);
            view.setOnClickListener(clicked -> {
                if (!disposable.isDisposed()) {
                    observer.onNext(kotlin.Unit.INSTANCE);
                }
            });
        });
    }
}
