package reactive;

// RxJava 2's Observer under a readable name: an io.reactivex.Observer, accepted wherever that is.
public interface Observer<T> extends io.reactivex.Observer<T> {
}
