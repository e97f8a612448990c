package inject;

/** The component's factories (the network and database ones): each hands out its binding. */
public interface Provider<T> extends app.inject.Provider<T> {
}
