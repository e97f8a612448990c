package app.inject;

/** The component's factories: each hands out the binding it stands for. */
public interface Provider<T> extends ly.a_2<T> {
}
