package disposables;

// RxAndroid's MainThreadDisposable under a readable name: dispose() runs onDispose() once, on the
// main thread.
public abstract class BaseDisposable extends io.reactivex.android.MainThreadDisposable {
}
